/*
 * Renders a five-day forecast widget for the location Repository yields when given no explicit
 * location. onUpdate calls updateWidget once per widget id. updateWidget reads dailyList a single
 * time and toggles the spinner or the update-time label from PrefsUtils.isUpdateDue. It wires the
 * refresh button to WidgetUpdater's pending intent and fills five slots with an icon, a
 * temperature range and a date. Slot n reads dailyList index n, so indices 1 to 5 are shown and
 * index 0 is skipped.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.remoteviews.widget

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import widget.ForecastUtils
import widget.WidgetUpdater

class WeekWidget : AppWidgetProvider() {
    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    override fun onEnabled(context: Context) {

    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    companion object {
        private var refreshCount = 1

        internal fun updateWidget(
            context: Context, appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            // Passes null where MultiCityWidget passes a saved location entry, so the content
            // depends on how Repository treats a missing location.
            val repository = Repository(context, null)
            // Read once and shared by all fifteen ForecastUtils calls below. If any link in the
            // chain is null, every call receives null.
            val dailyList = repository.getCurrentLocationModel()?.weather?.dailyList
            val views = RemoteViews(context.packageName, R.layout.widget_layout_week)
            val prefsUtils = PrefsUtils(context)
            // Same toggle as the multi-city widget. The spinner id is shared by both layouts, but
            // each RemoteViews only touches its own inflated layout.
            if (prefsUtils.isUpdateDue()) {
                views.setViewVisibility(R.id.week_updated_time_widget, View.GONE)
                views.setViewVisibility(R.id.progress_widget, View.VISIBLE)
            } else {
                views.setViewVisibility(R.id.progress_widget, View.GONE)
                views.setViewVisibility(R.id.week_updated_time_widget, View.VISIBLE)
            }

            // Unlike MultiCityWidget, this call has no try/catch. An exception here leaves
            // updateWidget before updateAppWidget runs, so this id is not refreshed.
            views.setOnClickPendingIntent(
                R.id.week_refresh_widget,
                WidgetUpdater.createUpdatePendingIntent(context)
            )

            // Slot 1 shows index 1, the entry after the index 0 that the multi-city widget
            // displays. Slots 2 to 5 follow as indices 2 to 5.
            views.setImageViewResource(R.id.week_status_image_1_widget, ForecastUtils.getWeatherStateCode(dailyList, 1))
            views.setImageViewResource(R.id.week_status_image_2_widget, ForecastUtils.getWeatherStateCode(dailyList, 2))
            views.setImageViewResource(R.id.week_status_image_3_widget, ForecastUtils.getWeatherStateCode(dailyList, 3))
            views.setImageViewResource(R.id.week_status_image_4_widget, ForecastUtils.getWeatherStateCode(dailyList, 4))
            views.setImageViewResource(R.id.week_status_image_5_widget, ForecastUtils.getWeatherStateCode(dailyList, 5))

            //Temp
            views.setTextViewText(R.id.week_temp_status_code_1_widget, ForecastUtils.formatTemperatureRange(dailyList, context, 1))
            views.setTextViewText(R.id.week_temp_status_code_2_widget, ForecastUtils.formatTemperatureRange(dailyList, context, 2))
            views.setTextViewText(R.id.week_temp_status_code_3_widget, ForecastUtils.formatTemperatureRange(dailyList, context, 3))
            views.setTextViewText(R.id.week_temp_status_code_4_widget, ForecastUtils.formatTemperatureRange(dailyList, context, 4))
            views.setTextViewText(R.id.week_temp_status_code_5_widget, ForecastUtils.formatTemperatureRange(dailyList, context, 5))

            // Dates use the same indices as the icons and temperatures, so each slot's label,
            // image and range describe one dailyList entry.
            views.setTextViewText(R.id.cake_status_code_1_widget, ForecastUtils.formatDate(dailyList, 1))
            views.setTextViewText(R.id.cake_status_code_2_widget, ForecastUtils.formatDate(dailyList, 2))
            views.setTextViewText(R.id.cake_status_code_3_widget, ForecastUtils.formatDate(dailyList, 3))
            views.setTextViewText(R.id.cake_status_code_4_widget, ForecastUtils.formatDate(dailyList, 4))
            views.setTextViewText(R.id.cake_status_code_5_widget, ForecastUtils.formatDate(dailyList, 5))

// Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}

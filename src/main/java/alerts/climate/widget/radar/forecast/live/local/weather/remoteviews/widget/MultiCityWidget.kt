/*
 * Builds and pushes the widget view for a home-screen widget that shows up to three saved
 * locations side by side. onUpdate passes each widget id to the companion's updateWidget.
 * updateWidget reads the location list from WeatherFlow's database and wraps the first three
 * entries in Repository objects. It then fills each column with the location name, a temperature
 * range and a weather icon before handing the RemoteViews to AppWidgetManager. updateWidget is
 * internal, so other code in the module can refresh a single widget id with it.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.remoteviews.widget

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import widget.ForecastUtils
import widget.WidgetUpdater

class MultiCityWidget : AppWidgetProvider() {
    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    override fun onEnabled(context: Context) {

    }

    /**
     * Each id gets its own freshly inflated RemoteViews, so ids never share state; an empty array
     * updates nothing.
     */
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
            // A null anywhere in this chain (no app instance, database or dao) leaves locationList
            // null. Each Repository below is then built with a null location instead of a list
            // entry.
            val locationList = WeatherFlow.getInstance()?.getDatabase()?.weatherDao()?.getLocationList()
            // Indices 0, 1 and 2 feed columns 1, 2 and 3, so only the first three saved locations
            // can appear.
            val repository1 = Repository(context, if(locationList!=null) ForecastUtils.getLocationAt(locationList, 0) else null)
            val repository2 = Repository(context, if(locationList!=null) ForecastUtils.getLocationAt(locationList, 1) else null)
            val repository3 = Repository(context, if(locationList!=null) ForecastUtils.getLocationAt(locationList, 2) else null)

            val views = RemoteViews(context.packageName, R.layout.widget_multi_city_layout)
            val prefsUtils = PrefsUtils(context)
            // When an update is due, the spinner replaces the time label; otherwise the label
            // replaces the spinner. Both views are set in each branch, so the result does not
            // depend on the layout's default visibility.
            if (prefsUtils.isUpdateDue()) {
                views.setViewVisibility(R.id.updated_time_widget, View.GONE)
                views.setViewVisibility(R.id.progress_widget, View.VISIBLE)
            } else {
                views.setViewVisibility(R.id.progress_widget, View.GONE)
                views.setViewVisibility(R.id.updated_time_widget, View.VISIBLE)
            }

            // If building the refresh PendingIntent throws, the exception is printed and
            // swallowed. The widget still gets its names, temperatures and icons, just without a
            // working refresh tap.
            try {
                views.setOnClickPendingIntent(
                R.id.cake_status_refresh_widget,
                WidgetUpdater.createUpdatePendingIntent(context)
            ) } catch (e: Exception) {
                e.printStackTrace()
            }

            //City
            views.setTextViewText(R.id.city_1_widget, repository1.getCurrentLocationModel()?.name)
            // A null location model leaves the name text null for that column.
            views.setTextViewText(R.id.city_2_widget, repository2.getCurrentLocationModel()?.name)
            views.setTextViewText(R.id.city_3_widget, repository3.getCurrentLocationModel()?.name)

            //Temp
            views.setTextViewText(R.id.temp_status_code_1_widget, ForecastUtils.formatTemperatureRange(repository1.getCurrentLocationModel()?.weather?.dailyList, context, 0))
            // Day index 0 is the first entry of each location's dailyList. A null model or list is
            // passed through as null to ForecastUtils.
            views.setTextViewText(R.id.temp_status_code_2_widget, ForecastUtils.formatTemperatureRange(repository2.getCurrentLocationModel()?.weather?.dailyList, context, 0))
            views.setTextViewText(R.id.temp_status_code_3_widget, ForecastUtils.formatTemperatureRange(repository3.getCurrentLocationModel()?.weather?.dailyList, context, 0))

            views.setTextViewText(R.id.temp_status_code_1_widget, ForecastUtils.formatTemperatureRange(repository1.getCurrentLocationModel()?.weather?.dailyList, context, 0))
            views.setTextViewText(R.id.temp_status_code_2_widget, ForecastUtils.formatTemperatureRange(repository2.getCurrentLocationModel()?.weather?.dailyList, context, 0))
            views.setTextViewText(R.id.temp_status_code_3_widget, ForecastUtils.formatTemperatureRange(repository3.getCurrentLocationModel()?.weather?.dailyList, context, 0))

            // Icons use the same day index 0 as the temperatures, so each column's icon and
            // temperature describe the same dailyList entry.
            views.setImageViewResource(R.id.status_image_1_widget, ForecastUtils.getWeatherStateCode(repository1.getCurrentLocationModel()?.weather?.dailyList, 0))
            views.setImageViewResource(R.id.status_image_2_widget, ForecastUtils.getWeatherStateCode(repository2.getCurrentLocationModel()?.weather?.dailyList, 0))
            views.setImageViewResource(R.id.status_image_3_widget, ForecastUtils.getWeatherStateCode(repository3.getCurrentLocationModel()?.weather?.dailyList, 0))

// Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}

/*
 * Renders the week widget. It shows today's icon and temperature range, then icons, ranges and
 * dates for five following forecast slots. onUpdate sends every id to updateAppWidget. That method
 * pulls current weather and the daily list from Repository and hands the formatting to
 * ForecastUtils, passing slot positions 0 to 5. Unlike the sibling widgets, it reads no
 * AppSettings, so the temperature text depends entirely on ForecastUtils.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.remoteviews.widget

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import widget.ForecastUtils
import widget.WidgetUpdater

class ClockDayWeekWidget : AppWidgetProvider() {
    override fun onDisabled(context: Context) {
    }

    override fun onEnabled(context: Context) {
    }

    /**
     * Each widget id is rendered separately; all instances show the same forecast.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        for (appWidgetId in appWidgetIds) {


// rendering

            updateAppWidget(context, appWidgetManager, appWidgetId)


        }


    }

    companion object {
        private var updateCounter = 1

        /**
         * Rebuilds every icon, range and date for one id before pushing, since the pushed
         * RemoteViews replaces the old content.
         */
        fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

            // data


            val repository = Repository(context, null)
            val locationModel = repository.getCurrentLocationModel()
            // Today's icon comes from current weather, not from the daily list.
            val currentWeather = locationModel?.weather?.current

            val weeklyModel = repository.getCurrentLocationModel()
            // The daily list is read from a second getCurrentLocationModel call; it is null when
            // no location or weather exists, and that null is passed on to ForecastUtils
            // unchanged.
            val dailyList = weeklyModel?.weather?.dailyList


            // data mapping

            val weatherIcon = currentWeather?.weatherStateId
            // A null weather entry gives false, the same as an explicit non-day flag.
            val isDay = currentWeather?.weatherStateIdDay == true



            // views

            val views = RemoteViews(
                context.packageName,
                R.layout.widget_day_week
            )


            // bind data to views
            val prefsUtils = PrefsUtils(context)
            // spinner_day_week and update_widget are toggled opposite each other: the spinner
            // shows while an update is due.
            if (!prefsUtils.isUpdateDue()) {
                views.setViewVisibility(R.id.spinner_day_week, View.GONE)
                views.setViewVisibility(R.id.update_widget, View.VISIBLE)
            } else {
                views.setViewVisibility(R.id.spinner_day_week, View.VISIBLE)
                views.setViewVisibility(R.id.update_widget, View.GONE)
            }
            // If the refresh intent cannot be built, the error is printed and the forecast still
            // renders.
            try {
                views.setOnClickPendingIntent(
                    R.id.button_refresh_day_vertical,
                    WidgetUpdater.createUpdatePendingIntent(context)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Today's row combines the current-weather icon with the range ForecastUtils formats
            // for slot 0.
            views.setImageViewResource(R.id.weather_icon_today_week, WeatherIcons.getWeatherIconRes(weatherIcon,isDay))
            views.setTextViewText(
                R.id.tempMinMax_today_week,
                ForecastUtils.formatTemperatureRange(dailyList, context, 0)
            )
            // Slots 1 to 5 take their icon resource from ForecastUtils.getWeatherStateCode, given
            // the daily list and the slot number.
            views.setImageViewResource(R.id.weather_icon_one, ForecastUtils.getWeatherStateCode(
                dailyList, 1
            ))
            views.setImageViewResource(R.id.weather_icon_2, ForecastUtils.getWeatherStateCode(
                dailyList, 2
            ))
            views.setImageViewResource(R.id.weather_icon_3, ForecastUtils.getWeatherStateCode(
                dailyList, 3
            ))
            views.setImageViewResource(R.id.weather_icon_4, ForecastUtils.getWeatherStateCode(
                dailyList, 4
            ))
            views.setImageViewResource(R.id.weather_icon_5, ForecastUtils.getWeatherStateCode(
                dailyList, 5
            ))

            // Each range view gets the slot number matching its suffix, so tempMinMax_3 shows slot
            // 3.
            views.setTextViewText(R.id.tempMinMax_one, ForecastUtils.formatTemperatureRange(dailyList, context, 1))
            views.setTextViewText(R.id.tempMinMax_2, ForecastUtils.formatTemperatureRange(dailyList, context, 2))
            views.setTextViewText(R.id.tempMinMax_3, ForecastUtils.formatTemperatureRange(dailyList, context, 3))
            views.setTextViewText(R.id.tempMinMax_4, ForecastUtils.formatTemperatureRange(dailyList, context, 4))
            views.setTextViewText(R.id.tempMinMax_5, ForecastUtils.formatTemperatureRange(dailyList, context, 5))

            // Dates are formatted only for slots 1 to 5; today's row has no date view here.
            views.setTextViewText(
                R.id.date_day_week_1,
                ForecastUtils.formatDate(dailyList, 1)
            )
            views.setTextViewText(
                R.id.date_day_week_2,
                ForecastUtils.formatDate(dailyList, 2)
            )
            views.setTextViewText(
                R.id.date_day_week_3,
                ForecastUtils.formatDate(dailyList, 3)
            )
            views.setTextViewText(
                R.id.date_day_week_4,
                ForecastUtils.formatDate(dailyList, 4)
            )
            views.setTextViewText(
                R.id.date_day_week_5,
                ForecastUtils.formatDate(dailyList, 5)
            )


            // Pushes the assembled forecast views for this id.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}

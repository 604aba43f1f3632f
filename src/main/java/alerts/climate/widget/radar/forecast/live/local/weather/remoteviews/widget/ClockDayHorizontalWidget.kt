/*
 * Renders the horizontal widget, which shows only the current temperature, a weather icon and a
 * refresh control. onUpdate sends each widget id to updateAppWidget. That method reads current
 * weather through Repository, formats the temperature in the AppSettings unit and pushes a fresh
 * RemoteViews. Missing weather shows as 0 and a false day flag.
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
import settings.AppSettings
import widget.WidgetUpdater

class ClockDayHorizontalWidget : AppWidgetProvider() {
    override fun onDisabled(context: Context) {
    }

    override fun onEnabled(context: Context) {
    }

    /**
     * Each id the system passes is rendered separately with identical data.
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
         * Rebuilds the full widget for one id; the RemoteViews pushed at the end replaces the
         * previous content entirely.
         */
        fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

            // data


            val repository = Repository(context, null)
            val locationModel = repository.getCurrentLocationModel()
            // Null when no current location or weather exists; the fallbacks below depend on this.
            val currentWeather = locationModel?.weather?.current

            // preferences & units

            val prefs = AppSettings.get(context)!!

            // The !! on AppSettings.get throws if settings are unavailable, so no view is pushed
            // in that case.
            val temperatureUnit = prefs.getTemperatureUnit()


            // data mapping

            val weatherIcon = currentWeather?.weatherStateId
            // A null weather entry yields false here.
            val isDay = currentWeather?.weatherStateIdDay == true



            // The temperature is truncated to an Int, e.g. 18.9 shows as 18, with 0 used when no
            // reading exists.
            val tempText = temperatureUnit.getShortTemperatureText(
                context,
                currentWeather?.temp?.toInt() ?: 0
            ).toString()


            // views

            val views = RemoteViews(
                context.packageName,
                R.layout.widget_day_et_al
            )

            // bind data to views

            views.setTextViewText(R.id.temperature, tempText)
            val prefsUtils = PrefsUtils(context)
            // A due update shows the spinner and hides update_widget; otherwise the reverse.
            if (!prefsUtils.isUpdateDue()) {
                views.setViewVisibility(R.id.spinner, View.GONE)
                views.setViewVisibility(R.id.update_widget, View.VISIBLE)
            } else {
                views.setViewVisibility(R.id.spinner, View.VISIBLE)
                views.setViewVisibility(R.id.update_widget, View.GONE)
            }
            // An exception while creating the refresh intent is printed and rendering goes on.
            try {
                views.setOnClickPendingIntent(
                    R.id.button_refresh,
                    WidgetUpdater.createUpdatePendingIntent(context)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            views.setOnClickPendingIntent(
                R.id.button_refresh,
                WidgetUpdater.createUpdatePendingIntent(context)
            )
            // The icon resource comes from the weather state id plus the day flag.
            views.setImageViewResource(R.id.weather_icon,WeatherIcons.getWeatherIconRes(weatherIcon,isDay))





            // Sends the assembled views to the launcher for this id.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}

/*
 * Renders the day widget. It shows the location name with the current temperature, the description
 * with the min/max range, an icon and a refresh button, all using view ids with a _day suffix.
 * onUpdate passes every id to updateAppWidget. That method reads weather through Repository,
 * formats temperatures in the AppSettings unit and pushes a newly built RemoteViews. Missing
 * weather yields 0 readings and a false day flag.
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

class ClockDayWidget : AppWidgetProvider() {
    override fun onDisabled(context: Context) {
    }

    override fun onEnabled(context: Context) {
    }

    /**
     * All ids supplied by the system get the same rendering, one call each.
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
         * Creates the full view for one id; nothing set on an earlier render survives the final
         * updateAppWidget.
         */
        fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

            // data


            val repository = Repository(context, null)
            val locationModel = repository.getCurrentLocationModel()
            // Null when there is no current location or weather yet; readings below then fall back
            // to 0.
            val currentWeather = locationModel?.weather?.current

            // preferences & units

            val prefs = AppSettings.get(context)!!

            // The !! on AppSettings.get means a missing settings object throws before anything is
            // pushed.
            val temperatureUnit = prefs.getTemperatureUnit()

            // data mapping

            val weatherText = repository.getLocationModel()?.name + "\n" +
                    temperatureUnit.getShortTemperatureText(
                        context,
                        currentWeather?.temp?.toInt() ?: 0
                    )
            val description = currentWeather?.description
            // Both bounds are truncated to Int before formatting, e.g. 7.9 and 15.2 appear as 7
            // and 15 joined by a slash.
            val minMax = temperatureUnit.getShortTemperatureText(
                context,
                currentWeather?.tempMin?.toInt() ?: 0
            ) + "/" + temperatureUnit.getShortTemperatureText(
                context,
                currentWeather?.tempMax?.toInt() ?: 0
            )
            // The description and range share one text view, separated by a newline.
            val descriptionMinMax = "$description\n$minMax"
            val weatherIcon = currentWeather?.weatherStateId
            // The day flag is false unless the weather explicitly says true.
            val isDay = currentWeather?.weatherStateIdDay == true





            // views

            val views = RemoteViews(
                context.packageName,
                R.layout.widget_day
            )


            // bind data to views


            views.setTextViewText(R.id.locationName_day, weatherText)
            views.setTextViewText(R.id.description_day, descriptionMinMax)

            val prefsUtils = PrefsUtils(context)
            // A due update shows spinner_day and hides update_widget; otherwise the reverse.
            if (!prefsUtils.isUpdateDue()) {
                views.setViewVisibility(R.id.spinner_day, View.GONE)
                views.setViewVisibility(R.id.update_widget, View.VISIBLE)
            } else {
                views.setViewVisibility(R.id.spinner_day, View.VISIBLE)
                views.setViewVisibility(R.id.update_widget, View.GONE)
            }
            // An exception while making the refresh intent is printed, and the widget renders
            // without a click action.
            try {
                views.setOnClickPendingIntent(
                    R.id.button_refresh_day,
                    WidgetUpdater.createUpdatePendingIntent(context)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            views.setImageViewResource(R.id.weather_icon_day, WeatherIcons.getWeatherIconRes(weatherIcon, isDay))


            // Delivers the finished views to AppWidgetManager for this id.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}

/*
 * Renders the vertical widget. It shows the location name over the current temperature, and the
 * description over the min/max range, plus an icon and a refresh control. onUpdate forwards each
 * id to updateAppWidget. That method reads weather from Repository, formats temperatures with the
 * AppSettings unit and pushes a newly built RemoteViews. The location name comes from
 * getLocationModel, while the readings come from getCurrentLocationModel.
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

class ClockDayVerticalWidget : AppWidgetProvider() {
    override fun onDisabled(context: Context) {
    }

    override fun onEnabled(context: Context) {
    }

    /**
     * Every id passed in is rendered independently from the same repository state.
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
         * Produces the whole view for one id, since the final updateAppWidget call replaces all
         * earlier content.
         */
        fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

            // data


            val repository = Repository(context, null)
            val locationModel = repository.getCurrentLocationModel()
            // Null when there is no current location model or weather, so readings below fall back
            // to 0.
            val currentWeather = locationModel?.weather?.current

            // preferences & units

            val prefs = AppSettings.get(context)!!

            // AppSettings.get is forced non-null with !!, so a missing settings object aborts this
            // render.
            val temperatureUnit = prefs.getTemperatureUnit()


            // data mapping

            val weatherText = repository.getLocationModel()?.name + "\n" +
                    temperatureUnit.getShortTemperatureText(
                        context,
                        currentWeather?.temp?.toInt() ?: 0
                    )
            val description = currentWeather?.description
            // Min and max are truncated and formatted separately, then joined, e.g. 12.4 and 19.8
            // give the formatted 12 and 19 separated by a slash.
            val minMax = temperatureUnit.getShortTemperatureText(
                context,
                currentWeather?.tempMin?.toInt() ?: 0
            ) + "/" + temperatureUnit.getShortTemperatureText(
                context,
                currentWeather?.tempMax?.toInt() ?: 0
            )
            // The newline puts the description on one line and the range on the next inside a
            // single text view.
            val descriptionMinMax = "$description\n$minMax"
            val weatherIcon = currentWeather?.weatherStateId
            // Only a true flag counts as day; missing weather gives false.
            val isDay = currentWeather?.weatherStateIdDay == true



            // views

            val views = RemoteViews(
                context.packageName,
                R.layout.widget_day_vwrt
            )

            val prefsUtils = PrefsUtils(context)
            // Exactly one of spinner and update_widget is visible: the spinner while an update is
            // due, update_widget otherwise.
            if (!prefsUtils.isUpdateDue()) {
                views.setViewVisibility(R.id.spinner, View.GONE)
                views.setViewVisibility(R.id.update_widget, View.VISIBLE)
            } else {
                views.setViewVisibility(R.id.spinner, View.VISIBLE)
                views.setViewVisibility(R.id.update_widget, View.GONE)
            }
            // bind data to views


            views.setTextViewText(R.id.locationName, weatherText)
            // The temperature view receives the description and range text, not the current
            // temperature, which sits under the location name.
            views.setTextViewText(R.id.temperature, descriptionMinMax)

            // Failure to build the refresh intent is printed and leaves the button without a click
            // action while the rest still renders.
            try {
                views.setOnClickPendingIntent(
                    R.id.button_refresh_day_vertical,
                    WidgetUpdater.createUpdatePendingIntent(context)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            views.setImageViewResource(R.id.weather_icon, WeatherIcons.getWeatherIconRes(weatherIcon,isDay))





            // Hands the finished views to AppWidgetManager for this id.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}

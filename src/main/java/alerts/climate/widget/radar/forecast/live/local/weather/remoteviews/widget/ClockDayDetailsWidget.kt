/*
 * Renders the details widget. onUpdate passes each widget id to updateAppWidget. That method reads
 * the current location's weather through Repository and formats temperature, feels-like, min/max
 * and wind text in the units chosen in AppSettings. It then pushes a newly built RemoteViews for
 * that id. Each render rebuilds every text, icon and visibility from scratch, so nothing from a
 * previous render carries over. Missing weather shows as zero readings and a false day flag.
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

class ClockDayDetailsWidget : AppWidgetProvider() {
    override fun onDisabled(context: Context) {
    }

    override fun onEnabled(context: Context) {
    }

    /**
     * The system may pass several instances at once; each id is rendered on its own with the same
     * repository data.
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
         * Builds the complete view for one widget id and hands it to AppWidgetManager, which
         * replaces whatever that widget showed before.
         */
        fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

            // data


            val repository = Repository(context, null)
            val locationModel = repository.getCurrentLocationModel()
            // This is null when there is no current location model or no weather in it, which is
            // why every read below has a fallback.
            val currentWeather = locationModel?.weather?.current

            // preferences & units

            val prefs = AppSettings.get(context)!!

            // AppSettings.get must return a value, because the !! above throws and aborts the
            // whole render otherwise.
            val temperatureUnit = prefs.getTemperatureUnit()
            val speedUnit = prefs.getSpeedUnit()

            // data mapping

            val weatherIcon = currentWeather?.weatherStateId
            // Only an explicit true counts as day, so missing weather passes false to the icon
            // lookup.
            val isDay = currentWeather?.weatherStateIdDay == true

                      // The reading is cut to a whole number before formatting, so 21.7 shows as
                      // 21, and missing weather shows 0 in the chosen unit.
                      val tempText = temperatureUnit.getShortTemperatureText(
                context,
            currentWeather?.temp?.toInt() ?: 0
            ).toString()

            val feelsLikeLabel = context.getString(R.string.feelslike) + " "

            val tempFeel = temperatureUnit.getShortTemperatureText(
                context,
                currentWeather?.feelsLike?.toInt() ?: 0
            )


            val tempMinMax = context.getString(R.string.min_max) + " "

            val tempMin =
                temperatureUnit.getShortTemperatureText(
                    context,
                    currentWeather?.tempMin?.toInt() ?: 0
                )

            val tempMax =
                temperatureUnit.getShortTemperatureText(
                    context,
                    currentWeather?.tempMax?.toInt() ?: 0
                )

            // With tempMin 12 and tempMax 19 this yields the min_max label, a space, then the two
            // formatted values joined by a slash.
            val tempMinMaxFinal = "$tempMinMax$tempMin/$tempMax"

            val tempFeelFinal = "$feelsLikeLabel$tempFeel"


            val wind = context.getString(R.string.wind_title) + " "



            // Missing wind speed becomes 0.0 and is narrowed to Float, the type getSpeedText
            // takes.
            val speed = (currentWeather?.windSpeed ?: 0.0).toFloat()
            val windSpeed = wind + speedUnit.getSpeedText(context, speed)

            // views

            val views = RemoteViews(
                context.packageName,
                R.layout.widget_day_details
            )

            val prefsUtils = PrefsUtils(context)
            // The spinner and update_widget are always set opposite to each other: the spinner
            // shows when an update is due, update_widget otherwise.
            if (!prefsUtils.isUpdateDue()) {
                views.setViewVisibility(R.id.spinner, View.GONE)
                views.setViewVisibility(R.id.update_widget, View.VISIBLE)
            } else {
                views.setViewVisibility(R.id.spinner, View.VISIBLE)
                views.setViewVisibility(R.id.update_widget, View.GONE)
            }
            // If building the refresh intent throws, the error is printed and rendering continues
            // without a click action on the refresh button.
            try {
                views.setOnClickPendingIntent(
                    R.id.button_refresh,
                    WidgetUpdater.createUpdatePendingIntent(context)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

// bind data to views

            views.setTextViewText(R.id.temperature, tempText)
            views.setTextViewText(R.id.temp_feels_like, tempFeelFinal)
            views.setTextViewText(R.id.temp_min_max, tempMinMaxFinal)
            views.setTextViewText(R.id.wind, windSpeed)
            views.setImageViewResource(R.id.weather_icon, WeatherIcons.getWeatherIconRes(weatherIcon,isDay))


            // Only this call makes the prepared views visible; each setter above only records an
            // action on the RemoteViews.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}

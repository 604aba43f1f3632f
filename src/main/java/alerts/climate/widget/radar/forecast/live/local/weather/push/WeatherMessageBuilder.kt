/*
 * Turns a location and a daily forecast into notification content: a title, a formatted
 * description, an optional icon resource and an hour-minute pair. The tomorrow message is tied to
 * 19:30 and the morning message to 7:30. The undefined message takes its time from the caller and
 * has no icon. Temperatures pass through the user's unit setting before going into the localized
 * format strings.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.push

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.content.Context
import kotlin.math.roundToInt
import settings.AppSettings

class WeatherMessageBuilder(applicationContext: Context) {

    private val context: Context = applicationContext
    /**
     * May be null; the temperature texts built from it are then null as well.
     */
    private val settings = AppSettings.getInstance(applicationContext)

    fun buildTomorrowNotification(
        currentLocation: LocationModel,
        todayForecast: Daily
    ): WeatherNotification {
        val minTemp =
            settings?.getTemperatureUnit()?.getTemperatureText(
                context,
                todayForecast.tempMin?.roundToInt() ?: 0
            )
        val maxTemp =
            settings?.getTemperatureUnit()?.getTemperatureText(
                context,
                todayForecast.tempMax?.roundToInt() ?: 0
            )

        val description = String.format(
            context.getString(R.string.tomorrow_description),
            todayForecast.weatherDescription,
            minTemp,
            maxTemp,
            todayForecast.getPopPercent()
        )

        val title = String.format(
            context.getString(R.string.tomorrow_title),
            currentLocation.name
        )

        val weatherStateId = todayForecast.weatherStateId
        val weatherStateDay = todayForecast.weatherStateDay
        // A missing day flag selects the daytime icon; the resulting resource id may itself be
        // null.
        val weatherImage: Int? =
            WeatherIcons.getWeatherIconRes(weatherStateId, weatherStateDay ?: true)

        return WeatherNotification(title, description, weatherImage, Pair(19, 30))
    }

    fun buildTodayNotification(
        currentLocation: LocationModel,
        todayForecast: Daily
    ): WeatherNotification {
        val temperatureText =
            settings?.getTemperatureUnit()
                ?.getTemperatureText(context, todayForecast.temp?.roundToInt() ?: 0)

        val rainOrSnow: String? = when {
            // Only state id 4 selects the rain word; every other id, null included, selects snow.
            todayForecast.weatherStateId == 4 -> {
                context.getString(R.string.rain)
            }
            else -> {
                context.getString(R.string.snow)
            }
        }
        // The same temperature text is passed twice, so the format string can show it in two
        // places.
        val description = String.format(
            context.getString(R.string.weather_push_description),
            currentLocation.name,
            temperatureText,
            todayForecast.weatherDescription,
            rainOrSnow,
            temperatureText,
            todayForecast.getPopPercentInt()
        )

        val title = context.getString(R.string.good_morning)

        val weatherStateId = todayForecast.weatherStateId
        val weatherStateDay = todayForecast.weatherStateDay
        val weatherImage: Int? =
            WeatherIcons.getWeatherIconRes(weatherStateId, weatherStateDay ?: true)

        return WeatherNotification(title, description, weatherImage, Pair(7, 30))
    }

    fun buildUndefinedNotification(time: Pair<Int, Int>): WeatherNotification {
        val title = context.getString(R.string.undefined_title)
        val description = context.getString(R.string.undefined_description)
        // The caller supplies the time, and no icon is attached.
        return WeatherNotification(title, description, null, time)
    }

}

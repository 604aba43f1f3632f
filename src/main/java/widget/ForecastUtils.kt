/*
 * Turns one entry of a daily forecast list into widget display values: a day.month date, a weather
 * icon resource and a min/max temperature string, plus a location lookup by index. Each helper
 * indexes its list by day inside a try and returns a fallback ("", 0 or null) on any Exception,
 * such as a null list, a null entry or an out-of-range index. The PendingIntent flag value is
 * shared with WidgetUpdater.
 */
package widget

import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.os.Build

import java.text.SimpleDateFormat
import java.util.Date

import settings.AppSettings

object ForecastUtils {
    @JvmStatic
    val pendingIntentFlags: Int = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
        PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    // Formats the provided day.
    @SuppressLint("SimpleDateFormat")
    @JvmStatic
    fun formatDate(list: List<Daily?>?, day: Int): String {
        return try {
            val day = list!![day]
            // time is taken as seconds and scaled to milliseconds, e.g. 86400 becomes 86400000; a
            // null entry or time leaves date null, and the resulting exception falls through to
            // the empty string.
            val date = day?.time?.times(1000L)?.let { Date(it) }
            SimpleDateFormat("dd.MM").format(date)
        } catch (e: Exception) {
            ""
        }
    }

    // This will obtain the correct image resource in accordance with the day in question.
    @JvmStatic
    fun getWeatherStateCode(list: List<Daily?>?, day: Int): Int {
        return try {
            val day = list!![day]
            WeatherIcons.getWeatherIconRes(day!!.weatherStateId, day.weatherStateDay == true)
        } catch (e: Exception) {
            0
        }
    }

    @JvmStatic
    fun getLocationAt(foundLocationList: List<LocationModel?>, day: Int): LocationModel? {
        return try {
            foundLocationList[day]
        } catch (e: Exception) {
            null
        }
    }

    // This will fetch the temperature range for the day in question.
    @JvmStatic
    fun formatTemperatureRange(list: List<Daily?>?, context: Context, day: Int): String {
        return try {
            val item = list!![day]
            val temperatureUnit = AppSettings.getAppSettings(context)!!.getTemperatureUnit()
            // The min temperature fills the first slot and the max the second, each truncated
            // toward zero by toInt, e.g. 12.7 and -3.9 become 12 and -3; a missing value shows as
            // 0.
            val dayTemperatureText = temperatureUnit.getShortTemperatureText(
                context, item?.tempMin?.toInt() ?: 0
            )
            val nightTemperatureText = temperatureUnit.getShortTemperatureText(
                context, item?.tempMax?.toInt() ?: 0
            )
            "$dayTemperatureText/$nightTemperatureText"
        } catch (e: Exception) {
            ""
        }
    }
}

package alerts.climate.widget.radar.forecast.live.local.weather.basic.model.resource

import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Maps a position to a time zone id without a boundary table: the nautical zone of the longitude
 * (15 degrees per hour), e.g. 37.6 E gives "GMT+03:00" and 74.0 W gives "GMT-05:00". Latitude does
 * not change the result.
 */
object TimezoneMapper {
    fun latLngToTimezoneString(lat: Double, lng: Double): String {
        val hours = (lng / 15.0).roundToInt().coerceIn(-12, 12)
        return String.format(Locale.US, "GMT%s%02d:00", if (hours < 0) "-" else "+", abs(hours))
    }
}

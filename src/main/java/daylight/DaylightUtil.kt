package daylight

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.content.Context
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

/**
 * Day or night at a location (also called DaylightHelper): the sun's elevation there now, from the
 * NOAA approximations of the declination and the equation of time. Daytime while the sun's upper
 * edge is above the horizon (elevation above -0.833 degrees).
 */
object DaylightUtil {
    fun isDaytime(location: LocationModel, context: Context): Boolean {
        val lat = location.lat ?: return true
        val lon = location.lon ?: return true
        val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val hour = now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE) / 60.0 + now.get(Calendar.SECOND) / 3600.0
        val g = 2 * PI / 365 * (now.get(Calendar.DAY_OF_YEAR) - 1 + (hour - 12) / 24)
        val eqTime = 229.18 * (0.000075 + 0.001868 * cos(g) - 0.032077 * sin(g) -
                0.014615 * cos(2 * g) - 0.040849 * sin(2 * g))
        val decl = 0.006918 - 0.399912 * cos(g) + 0.070257 * sin(g) - 0.006758 * cos(2 * g) +
                0.000907 * sin(2 * g) - 0.002697 * cos(3 * g) + 0.00148 * sin(3 * g)
        // true solar time in minutes, then the hour angle in radians
        val solarMinutes = hour * 60 + eqTime + 4 * lon
        val hourAngle = Math.toRadians(solarMinutes / 4 - 180)
        val phi = Math.toRadians(lat)
        val cosZenith = (sin(phi) * sin(decl) + cos(phi) * cos(decl) * cos(hourAngle)).coerceIn(-1.0, 1.0)
        val elevation = 90 - Math.toDegrees(acos(cosZenith))
        return elevation > -0.833
    }
}

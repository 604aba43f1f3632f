package alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.content.Context

/**
 * Wind speeds are stored in metres per second; the abbreviations are the entries of
 * R.array.speed_units in this order.
 */
enum class SpeedUnit(val unitId: String, private val perMetrePerSecond: Float) {
    KPH("kph", 3.6f),
    MPS("mps", 1f),
    KN("kn", 1.943844f),
    MPH("mph", 2.236936f),
    FTPS("ftps", 3.280840f);

    fun getSpeed(metresPerSecond: Float): Float = metresPerSecond * perMetrePerSecond

    fun getAbbreviation(context: Context): String =
        context.resources.getStringArray(R.array.speed_units)[ordinal]

    fun getSpeedText(context: Context, metresPerSecond: Float): String =
        formatUnitValue(getSpeed(metresPerSecond)) + " " + getAbbreviation(context)
}

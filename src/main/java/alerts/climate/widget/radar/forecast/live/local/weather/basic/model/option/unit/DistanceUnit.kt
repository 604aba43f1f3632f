package alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.content.Context

/**
 * Distances (visibility) are stored in metres; the abbreviations are the entries of
 * R.array.distance_units in this order.
 */
enum class DistanceUnit(val unitId: String, private val perMetre: Float) {
    KM("km", 0.001f),
    M("m", 1f),
    MI("mi", 1f / 1609.344f),
    NMI("nmi", 1f / 1852f),
    FT("ft", 3.280840f);

    fun getDistance(metres: Int): Float = metres * perMetre

    fun getAbbreviation(context: Context): String =
        context.resources.getStringArray(R.array.distance_units)[ordinal]

    fun getDistanceText(context: Context, metres: Int): String =
        formatUnitValue(getDistance(metres)) + " " + getAbbreviation(context)
}

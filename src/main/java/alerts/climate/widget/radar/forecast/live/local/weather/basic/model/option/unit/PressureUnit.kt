package alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.content.Context

/**
 * Pressure is stored in hectopascals; the abbreviations are the entries of R.array.val_units in
 * this order.
 */
enum class PressureUnit(val unitId: String, private val perHectopascal: Float) {
    MB("mb", 1f),
    KPA("kpa", 0.1f),
    HPA("hpa", 1f),
    ATM("atm", 1f / 1013.25f),
    MMHG("mmhg", 0.7500617f),
    INHG("inhg", 0.02952998f),
    KGFPSQCM("kgfpsqcm", 0.0010197162f);

    fun getPressure(hectopascals: Float): Float = hectopascals * perHectopascal

    fun getAbbreviation(context: Context): String =
        context.resources.getStringArray(R.array.val_units)[ordinal]
}

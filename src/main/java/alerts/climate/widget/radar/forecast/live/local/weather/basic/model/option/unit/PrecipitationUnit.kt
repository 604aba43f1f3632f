package alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.content.Context

/**
 * Precipitation is stored in millimetres; the abbreviations are the entries of
 * R.array.temp_unit_dialog_items in this order (the array the precipitation dialog labels with).
 */
enum class PrecipitationUnit(val unitId: String, private val perMillimetre: Float) {
    MM("mm", 1f),
    IN("in", 1f / 25.4f),
    LPSQM("lpsqm", 1f);

    fun getPrecipitation(millimetres: Float): Float = millimetres * perMillimetre

    fun getAbbreviation(context: Context): String =
        context.resources.getStringArray(R.array.temp_unit_dialog_items)[ordinal]

    fun getPrecipitationText(context: Context, millimetres: Float): String =
        formatUnitValue(getPrecipitation(millimetres)) + " " + getAbbreviation(context)
}

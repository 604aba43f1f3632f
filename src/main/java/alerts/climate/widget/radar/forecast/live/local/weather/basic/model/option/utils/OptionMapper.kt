/*
 * Maps the ids stored by the settings back to the unit and language enums by comparing each
 * constant's own id exactly, case included. getNameByValue finds a display label for a stored
 * value by pairing two string-array resources position by position.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.utils

import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.appearance.Language
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.DistanceUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.PrecipitationUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.PressureUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.SpeedUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.TemperatureUnit
import android.content.Context

/**
 * Turns the ids the settings store back into options; an unknown id gives the first option.
 */
object OptionMapper {
    /**
     * No constant has a null id, so null gives C. Upper-case "F" gives C as well; only "f" gives
     * F.
     */
    fun getTemperatureUnit(unitId: String?): TemperatureUnit =
        TemperatureUnit.values().firstOrNull { it.unitId == unitId } ?: TemperatureUnit.C

    /**
     * "mph" gives MPH, and "MPH" gives KPH.
     */
    fun getSpeedUnit(unitId: String?): SpeedUnit =
        SpeedUnit.values().firstOrNull { it.unitId == unitId } ?: SpeedUnit.KPH

    fun getDistanceUnit(unitId: String?): DistanceUnit =
        DistanceUnit.values().firstOrNull { it.unitId == unitId } ?: DistanceUnit.KM

    fun getPrecipitationUnit(unitId: String?): PrecipitationUnit =
        PrecipitationUnit.values().firstOrNull { it.unitId == unitId } ?: PrecipitationUnit.MM

    /**
     * "mb" and "hpa" both scale by 1, but each id still returns its own constant, so the stored
     * choice keeps its own abbreviation.
     */
    fun getPressureUnit(unitId: String?): PressureUnit =
        PressureUnit.values().firstOrNull { it.unitId == unitId } ?: PressureUnit.MB

    /**
     * Matching is on getLanguageId, not on the API code: "english_britain" gives ENGLISH_UK, while
     * "en" gives FOLLOW_SYSTEM.
     */
    fun getLanguage(languageId: String?): Language =
        Language.values().firstOrNull { it.getLanguageId() == languageId } ?: Language.FOLLOW_SYSTEM

    /** The entry of namesRes at the position where valuesRes holds value ("" when it holds none). */
    fun getNameByValue(context: Context, value: String, valuesRes: Int, namesRes: Int): String {
        // indexOf takes the first equal entry, so a repeated value always resolves to its first
        // position. Both arrays must list their entries in the same order.
        val index = context.resources.getStringArray(valuesRes).indexOf(value)
        // For example, values ["c","f"], names ["Celsius","Fahrenheit"] and value "f" give index 1
        // and return "Fahrenheit".
        return if (index < 0) "" else context.resources.getStringArray(namesRes)[index]
    }
}

/*
 * Daily holds one day's forecast for a location and formats its values for display. The formatting
 * methods pass values through two private helpers, which read the user's temperature or
 * precipitation unit from AppSettings on every call and return null when the value is null. The
 * probability methods treat a null pop as 0.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.PrecipitationUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.TemperatureUnit
import android.content.Context
import java.io.Serializable
import settings.AppSettings
import kotlin.math.roundToInt

data class Daily(
    var uid: Long = 0,
    val locationId: Long?,
    val timeLocation: Long?,
    val lat: Double?,
    val lon: Double?,
    var time: Int?,
    var weatherState: Int?,
    var weatherStateDay: Boolean?,
    var tempMin: Double?,
    var tempFeelsDay: Double?,
    var tempMax: Double?,
    var temp: Double?,
    val pop: Double?,
    val rain: Double?,
    val snow: Double?,
    val windSpeed: Double?,
    val weatherStateId: Int?,
    val weatherDescription: String?
) : Serializable {

    private fun getLongUnitsTemp(
        context: Context,
        temperature: Double?
    ): String? {
        // The !! throws if AppSettings.getInstance returns null. toInt truncates toward zero, so
        // 21.9 is shown as 21 and -0.7 as 0.
        val unit: TemperatureUnit = AppSettings.getInstance(context)!!.temperatureUnit
        return temperature?.let { unit.getLongTemperatureText(context, it.toInt()) }
    }

    private fun getUnitsPrecipitation(
        context: Context,
        precipitation: Double?
    ): String? {
        val unit: PrecipitationUnit = AppSettings.getInstance(context)!!.precipitationUnit
        return precipitation?.let { unit.getPrecipitationText(context, it.toFloat()) }
    }

    /**
     * pop is a fraction scaled by 100 without rounding, so 0.25 gives "25.0%".
     */
    fun getPopPercent() = "${(pop ?: 0.0) * 100}%"

    /**
     * The scaled value is rounded to the nearest whole number, so 0.256 gives 25.6 and then "26%".
     */
    fun getPopPercentInt() = "${((pop ?: 0.0) * 100).roundToInt()}%"

    fun getPrecipitationRainInUnits(
        context: Context
    ) = getUnitsPrecipitation(context, this.rain)

    fun getPrecipitationSnowInUnits(
        context: Context
    ) = getUnitsPrecipitation(context, this.snow)

    /**
     * A null rain or snow counts as 0, so rain 1.5 with null snow gives 1.5. The total is never
     * null.
     */
    fun getPrecipitationTotal() = (this.rain ?: 0.0) + (this.snow ?: 0.0)

    fun getPrecipitationTotalInUnits(
        context: Context
    ) = getUnitsPrecipitation(context, this.getPrecipitationTotal())

    fun getTempFeelsDayWithText(
        context: Context
    ) = "${context.getString(R.string.feels_like)} ${getTempFeelsDayWithUnits(context)}"

    /**
     * let passes a null tempFeelsDay through unchanged, and the helper then returns null.
     */
    fun getTempFeelsDayWithUnits(context: Context) = tempFeelsDay.let { getLongUnitsTemp(context,
        it
    ) }

    fun getTempMaxWithUnits(context: Context) = tempMax.let { getLongUnitsTemp(context,
        it
    ) }

    fun getTempMinWithUnits(context: Context) = tempMin.let { getLongUnitsTemp(context,
        it
    ) }

    /**
     * This is true for a null pop as well as for any nonzero pop.
     */
    fun isHavePrecipitation(): Boolean = pop != 0.0

    // Lists only a subset of the fields
    override fun toString(): String =
        "Daily(uid=$uid, locationId=$locationId, lat=$lat, lon=$lon, time=$time" +
            ", weatherState=$weatherState, weatherStateDay=$weatherStateDay, tempMin=$tempMin" +
            ", tempMax=$tempMax, windSpeed=$windSpeed, weatherStateId=$weatherStateId)"
}

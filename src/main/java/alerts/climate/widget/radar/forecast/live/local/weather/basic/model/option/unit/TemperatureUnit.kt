package alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit

import android.content.Context
import kotlin.math.roundToInt

/**
 * Temperatures are stored in degrees Celsius (the API is asked for metric units); each unit turns a
 * stored value into the value and text it shows.
 */
enum class TemperatureUnit(val unitId: String, private val abbreviation: String) {
    C("c", "°C"),
    F("f", "°F");

    fun getTemperature(celsius: Int): Int =
        if (this == F) celsiusToFahrenheit(celsius.toDouble()).roundToInt() else celsius

    fun getAbbreviation(context: Context): String = abbreviation

    fun getShortTemperatureText(context: Context, celsius: Int): String = "${getTemperature(celsius)}°"

    fun getTemperatureTextWithoutAbbreviation(context: Context, celsius: Int): String =
        getTemperature(celsius).toString()

    fun getLongTemperatureText(context: Context, celsius: Int): String =
        getTemperature(celsius).toString() + getAbbreviation(context)

    fun getTemperatureText(context: Context, celsius: Int): String = getLongTemperatureText(context, celsius)

    companion object {
        fun celsiusToFahrenheit(celsius: Double): Double = celsius * 9 / 5 + 32
    }
}

package alerts.climate.widget.radar.forecast.live.local.weather.basic.model.weather

import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.TemperatureUnit
import android.content.Context

object Temperature {
    /** The short text of a Celsius value in the given unit; an unknown value gives "". */
    fun getShortTemperature(context: Context, celsius: Int?, unit: TemperatureUnit): String =
        celsius?.let { unit.getShortTemperatureText(context, it) } ?: ""
}

/*
 * Finds the highest and lowest temp in a list of Hourly entries and rounds numbers to whole values
 * returned as Double.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly

object TemperatureUtils {

    /**
     * Starts from the first entry's temp, or 0.0 when the list is empty or that temp is null, and
     * treats later null temps as 0.0; for example [null, -3.0] gives 0.0, not -3.0. minTemperature
     * follows the same rules.
     */
    fun maxTemperature(list: ArrayList<Hourly>) : Double {
        var tempMax: Double
        tempMax = try {
            list[0].temp!!
        } catch (e: Exception) {
            0.0
        }
        for (i in list) {
            if ((i.temp ?: 0.0) > tempMax)
                {
                    tempMax = i.temp ?: 0.0
                }

        }
        return tempMax
    }

    fun minTemperature(list: ArrayList<Hourly>) : Double {
        var tempMin: Double
        tempMin = try {
            list[0].temp!!
        } catch (e: Exception) {
            0.0
        }
        for (i in list) {
            if ((i.temp ?: 0.0) < tempMin) tempMin = i.temp ?: 0.0
        }
        return tempMin
    }

    /**
     * Rounds half up: 2.5 becomes 3.0 and -2.5 becomes -2.0.
     */
    fun roundValue(value: Double): Double {
        return Math.round(value).toDouble()
    }

    fun roundFloatValue(value: Float): Double {
        return Math.round(value).toDouble()
    }

}

/*
 * Gson models for the daily forecast answer. It holds the city with its coordinates and timezone,
 * and one Day per forecast day with temperatures, wind speed, optional precipitation and weather
 * descriptions.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import com.google.gson.annotations.SerializedName

/** The daily forecast answer of the weather API (16-day and 30-day forecasts). */
data class DailyResponse(
    @SerializedName("city") val city: City,
    @SerializedName("cnt") val cnt: Int,
    @SerializedName("list") val list: List<Day>
) {
    data class City(
        @SerializedName("name") val name: String,
        @SerializedName("coord") val coord: CoordApi,
        @SerializedName("country") val country: String,
        @SerializedName("timezone") val timezone: Int
    )

    /**
     * rain, snow and pop are nullable, so a day without those keys parses with null. The other
     * fields are non-null types, which Gson does not enforce.
     */
    data class Day(
        @SerializedName("dt") val dt: Int,
        @SerializedName("temp") val temp: Temp,
        @SerializedName("feels_like") val feelsLike: FeelsLike,
        @SerializedName("speed") val speed: Double,
        @SerializedName("rain") val rain: Double?,
        @SerializedName("snow") val snow: Double?,
        @SerializedName("pop") val pop: Double?,
        @SerializedName("weather") val weather: List<Weather>
    )

    /**
     * These temperatures are Floats, while feelsLike.day is a Double.
     */
    data class Temp(
        @SerializedName("day") val day: Float,
        @SerializedName("min") val min: Float,
        @SerializedName("max") val max: Float
    )

    data class FeelsLike(@SerializedName("day") val day: Double)

    /**
     * Held in a list, so a single day may carry several conditions.
     */
    data class Weather(
        @SerializedName("id") val id: Int,
        @SerializedName("main") val main: String,
        @SerializedName("description") val description: String,
        @SerializedName("icon") val icon: String
    )
}

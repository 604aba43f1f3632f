/*
 * Maps a JSON weather response onto nested immutable Kotlin data classes, which Gson fills by the
 * key names in each @SerializedName annotation. The root holds one current reading, a list of
 * daily entries, a list of hourly entries, and the location and time zone. Each level has its own
 * Weather condition class, so the three condition types cannot be used in place of one another
 * even though their fields match. One hourly field goes through a private adapter that rounds a
 * decimal JSON number to a whole Int. Every other field uses Gson's default conversion for its
 * declared type.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.math.roundToInt

/**
 * Root of the response. The daily and hourly lists keep the order of the JSON arrays they are read
 * from.
 */
data class OneCall(
    @SerializedName("current")
    val current: Current,
    @SerializedName("daily")
    val daily: List<Daily>,
    @SerializedName("hourly")
    val hourly: List<Hourly>,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("timezone_offset")
    val timezoneOffset: Int
) {
    /**
     * A single reading for the present moment. Its temp and feels_like are plain numbers, unlike
     * Daily, where both are objects split by time of day.
     */
    data class Current(
        @SerializedName("clouds")
        val clouds: Int,
        @SerializedName("dew_point")
        val dewPoint: Double,
        @SerializedName("dt")
        val dt: Int,
        @SerializedName("feels_like")
        val feelsLike: Double,
        @SerializedName("humidity")
        val humidity: Int,
        @SerializedName("pressure")
        val pressure: Int,
        @SerializedName("sunrise")
        val sunrise: Int,
        @SerializedName("sunset")
        val sunset: Int,
        @SerializedName("temp")
        val temp: Double,
        @SerializedName("uvi")
        val uvi: Double,
        @SerializedName("visibility")
        val visibility: Int,
        @SerializedName("weather")
        val weather: List<Weather>,
        @SerializedName("wind_deg")
        val windDeg: Int,
        @SerializedName("wind_gust")
        val windGust: Double,
        @SerializedName("wind_speed")
        val windSpeed: Double
    ) {
        /**
         * One entry of the current weather list. Code that handles conditions from more than one
         * level must convert between this class, Daily.Weather and Hourly.Weather, because they
         * are distinct types.
         */
        data class Weather(
            @SerializedName("description")
            val description: String,
            @SerializedName("icon")
            val icon: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("main")
            val main: String
        )
    }

    /**
     * A per-day entry. Here rain is a single number, whereas Hourly wraps its rain amount in an
     * object keyed "1h".
     */
    data class Daily(
        @SerializedName("clouds")
        val clouds: Int,
        @SerializedName("dew_point")
        val dewPoint: Double,
        @SerializedName("dt")
        val dt: Int,
        @SerializedName("feels_like")
        val feelsLike: FeelsLike,
        @SerializedName("humidity")
        val humidity: Int,
        @SerializedName("moon_phase")
        val moonPhase: Double,
        @SerializedName("moonrise")
        val moonrise: Int,
        @SerializedName("moonset")
        val moonset: Int,
        @SerializedName("pop")
        val pop: Double,
        @SerializedName("pressure")
        val pressure: Int,
        @SerializedName("rain")
        val rain: Double,
        @SerializedName("sunrise")
        val sunrise: Int,
        @SerializedName("sunset")
        val sunset: Int,
        @SerializedName("temp")
        val temp: Temp,
        @SerializedName("uvi")
        val uvi: Double,
        @SerializedName("weather")
        val weather: List<Weather>,
        @SerializedName("wind_deg")
        val windDeg: Int,
        @SerializedName("wind_gust")
        val windGust: Double,
        @SerializedName("wind_speed")
        val windSpeed: Double
    ) {
        data class FeelsLike(
            @SerializedName("day")
            val day: Double,
            @SerializedName("eve")
            val eve: Double,
            @SerializedName("morn")
            val morn: Double,
            @SerializedName("night")
            val night: Double
        )

        /**
         * Holds the same four time-of-day values as FeelsLike, plus the day's min and max.
         */
        data class Temp(
            @SerializedName("day")
            val day: Double,
            @SerializedName("eve")
            val eve: Double,
            @SerializedName("max")
            val max: Double,
            @SerializedName("min")
            val min: Double,
            @SerializedName("morn")
            val morn: Double,
            @SerializedName("night")
            val night: Double
        )

        data class Weather(
            @SerializedName("description")
            val description: String,
            @SerializedName("icon")
            val icon: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("main")
            val main: String
        )
    }

    /**
     * Here uvi is declared Int, while Current and Daily keep uvi as Double. The field-level
     * adapter is what lets a decimal JSON value land in this Int.
     */
    data class Hourly(
        @SerializedName("clouds")
        val clouds: Int,
        @SerializedName("dew_point")
        val dewPoint: Double,
        @SerializedName("dt")
        val dt: Int,
        @SerializedName("feels_like")
        val feelsLike: Double,
        @SerializedName("humidity")
        val humidity: Int,
        @SerializedName("pop")
        val pop: Double,
        @SerializedName("pressure")
        val pressure: Int,
        @SerializedName("rain")
        val rain: Rain,
        @SerializedName("temp")
        val temp: Double,
        @SerializedName("uvi")
        @JsonAdapter(WholeNumberAdapter::class)
        val uvi: Int,
        @SerializedName("visibility")
        val visibility: Int,
        @SerializedName("weather")
        val weather: List<Weather>,
        @SerializedName("wind_deg")
        val windDeg: Int,
        @SerializedName("wind_gust")
        val windGust: Double,
        @SerializedName("wind_speed")
        val windSpeed: Double
    ) {
        /**
         * The JSON key "1h" starts with a digit and cannot be a Kotlin identifier, so the
         * annotation maps it onto h.
         */
        data class Rain(
            @SerializedName("1h")
            val h: Double
        )

        data class Weather(
            @SerializedName("description")
            val description: String,
            @SerializedName("icon")
            val icon: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("main")
            val main: String
        )
    }
}

/** Reads a number that may have a fractional part into an Int, rounding to the nearest whole value. */
private class WholeNumberAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        // A null Int resolves to JsonWriter's Number overload, which writes JSON null. A non-null
        // value is written as a whole number, so a rounded uvi does not regain its fraction on
        // output.
        out.value(value)
    }

    /**
     * nextDouble also accepts a whole number or a numeric string. roundToInt rounds halves upward,
     * so 7.5 becomes 8, 2.49 becomes 2 and -2.5 becomes -2. A JSON null is not accepted by
     * nextDouble and makes the read fail.
     */
    override fun read(reader: JsonReader): Int = reader.nextDouble().roundToInt()
}

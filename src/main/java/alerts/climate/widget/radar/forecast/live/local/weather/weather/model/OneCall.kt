package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName as c_2
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.math.roundToInt

/**
 * Every property is non-nullable and has no default, so each instance needs all seven values, and
 * as a data class equality compares them all, including the nested lists element by element.
 */
data class OneCall(
    @c_2("current")
    val current: Current,
    @c_2("daily")
    val daily: List<Daily>,
    @c_2("hourly")
    val hourly: List<Hourly>,
    @c_2("lat")
    val lat: Double,
    @c_2("lon")
    val lon: Double,
    @c_2("timezone")
    val timezone: String,
    @c_2("timezone_offset")
    val timezoneOffset: Int
) {
    data class Current(
        @c_2("clouds")
        val clouds: Int,
        @c_2("dew_point")
        val dewPoint: Double,
        @c_2("dt")
        val dt: Int,
        @c_2("feels_like")
        val feelsLike: Double,
        @c_2("humidity")
        val humidity: Int,
        @c_2("pressure")
        val pressure: Int,
        @c_2("sunrise")
        val sunrise: Int,
        @c_2("sunset")
        val sunset: Int,
        @c_2("temp")
        val temp: Double,
        @c_2("uvi")
        val uvi: Double,
        @c_2("visibility")
        val visibility: Int,
        @c_2("weather")
        val weather: List<Weather>,
        @c_2("wind_deg")
        val windDeg: Int,
        @c_2("wind_gust")
        val windGust: Double,
        @c_2("wind_speed")
        val windSpeed: Double
    ) {
        /**
         * Current.Weather, Daily.Weather and Hourly.Weather have the same fields but are separate
         * types, so moving a value between them means copying each field.
         */
        data class Weather(
            @c_2("description")
            val description: String,
            @c_2("icon")
            val icon: String,
            @c_2("id")
            val id: Int,
            @c_2("main")
            val main: String
        )
    }

    data class Daily(
        @c_2("clouds")
        val clouds: Int,
        @c_2("dew_point")
        val dewPoint: Double,
        @c_2("dt")
        val dt: Int,
        @c_2("feels_like")
        val feelsLike: FeelsLike,
        @c_2("humidity")
        val humidity: Int,
        @c_2("moon_phase")
        val moonPhase: Double,
        @c_2("moonrise")
        val moonrise: Int,
        @c_2("moonset")
        val moonset: Int,
        @c_2("pop")
        val pop: Double,
        @c_2("pressure")
        val pressure: Int,
        @c_2("rain")
        val rain: Double,
        @c_2("sunrise")
        val sunrise: Int,
        @c_2("sunset")
        val sunset: Int,
        @c_2("temp")
        val temp: Temp,
        @c_2("uvi")
        val uvi: Double,
        @c_2("weather")
        val weather: List<Weather>,
        @c_2("wind_deg")
        val windDeg: Int,
        @c_2("wind_gust")
        val windGust: Double,
        @c_2("wind_speed")
        val windSpeed: Double
    ) {
        /**
         * Unlike Current.feelsLike, a single Double, the daily value splits into four parts of the
         * day and has no min or max.
         */
        data class FeelsLike(
            @c_2("day")
            val day: Double,
            @c_2("eve")
            val eve: Double,
            @c_2("morn")
            val morn: Double,
            @c_2("night")
            val night: Double
        )

        /**
         * Only this type carries min and max next to the four parts of the day that FeelsLike also
         * has.
         */
        data class Temp(
            @c_2("day")
            val day: Double,
            @c_2("eve")
            val eve: Double,
            @c_2("max")
            val max: Double,
            @c_2("min")
            val min: Double,
            @c_2("morn")
            val morn: Double,
            @c_2("night")
            val night: Double
        )

        data class Weather(
            @c_2("description")
            val description: String,
            @c_2("icon")
            val icon: String,
            @c_2("id")
            val id: Int,
            @c_2("main")
            val main: String
        )
    }

    data class Hourly(
        @c_2("clouds")
        val clouds: Int,
        @c_2("dew_point")
        val dewPoint: Double,
        @c_2("dt")
        val dt: Int,
        @c_2("feels_like")
        val feelsLike: Double,
        @c_2("humidity")
        val humidity: Int,
        @c_2("pop")
        val pop: Double,
        @c_2("pressure")
        val pressure: Int,
        @c_2("rain")
        val rain: Rain,
        @c_2("temp")
        val temp: Double,
        @c_2("uvi")
        @JsonAdapter(WholeNumberAdapter::class)
        val uvi: Int,
        @c_2("visibility")
        val visibility: Int,
        @c_2("weather")
        val weather: List<Weather>,
        @c_2("wind_deg")
        val windDeg: Int,
        @c_2("wind_gust")
        val windGust: Double,
        @c_2("wind_speed")
        val windSpeed: Double
    ) {
        /**
         * The key "1h" starts with a digit, which a Kotlin identifier cannot, so the property
         * takes a different name and the annotation keeps the key.
         */
        data class Rain(
            @c_2("1h")
            val h: Double
        )

        data class Weather(
            @c_2("description")
            val description: String,
            @c_2("icon")
            val icon: String,
            @c_2("id")
            val id: Int,
            @c_2("main")
            val main: String
        )
    }
}

/** Reads a number that may have a fractional part into an Int, rounding to the nearest whole value. */
private class WholeNumberAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): Int = reader.nextDouble().roundToInt()
}

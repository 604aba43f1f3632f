package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only timezone_ is nullable; every other field is a non-null type, and the timezone getter below
 * reads a null offset as 0.
 */
data class CurrentResponse(
    @c_2("base")
    val base: String,
    @c_2("clouds")
    val clouds: Clouds,
    @c_2("cod")
    val cod: Int,
    @c_2("coord")
    val coord: Coord,
    @c_2("dt")
    val dt: Int,
    @c_2("id")
    val id: Int,
    @c_2("main")
    val main: Main,
    @c_2("name")
    val name: String,
    @c_2("sys")
    val sys: Sys,

    @c_2("timezone")
    val timezone_: Int?,

    @c_2("visibility")
    val visibility: Int,
    @c_2("weather")
    val weather: List<Weather>,
    @c_2("wind")
    val wind: Wind,

    @c_2("rain")
    val rain: Rain,



    @c_2("snow")
    val snow: Snow
) {
    data class Clouds(
        @c_2("all")
        val all: Int
    )


    // Timezone offset, 0 when the response has none
    val timezone: Int
        get() = timezone_ ?: 0

    // The string form leaves out snow
    override fun toString(): String =
        "CurrentResponse(base='$base', clouds=$clouds, cod=$cod, coord=$coord, dt=$dt, id=$id, main=$main, " +
            "name='$name', sys=$sys, timezone_=${timezone_}, visibility=$visibility, weather=$weather, " +
            "wind=$wind, rain=$rain, timezone=$timezone)"

    data class Coord(
        @c_2("lat")
        val lat: Double,
        @c_2("lon")
        val lon: Double
    )

    data class Main(
        @c_2("feels_like")
        val feelsLike: Double,
        @c_2("humidity")
        val humidity: Int,
        @c_2("pressure")
        val pressure: Int,
        @c_2("temp")
        val temp: Double,
        @c_2("temp_max")
        val tempMax: Double,
        @c_2("temp_min")
        val tempMin: Double
    )

    data class Sys(
        @c_2("country")
        val country: String,
        @c_2("id")
        val id: Int,
        @c_2("message")
        val message: Double,
        @c_2("sunrise")
        val sunrise: Int,
        @c_2("sunset")
        val sunset: Int,
        @c_2("type")
        val type: Int
    ) {
        /**
         * Unlike the generated data-class string, this wraps country in single quotes. equals and
         * hashCode stay generated.
         */
        override fun toString(): String =
            "Sys(country='$country', id=$id, message=$message, sunrise=$sunrise, sunset=$sunset, type=$type)"
    }
    /**
     * Rain and Snow read the same two keys, 1h and 3h, into separate non-null Double fields.
     */
    data class Rain(
        @c_2("1h")
        val precipitation1h: Double,
        @c_2("3h")
        val precipitation3h: Double
    )

    data class Snow(
        @c_2("1h")
        val precipitation1h: Double,
        @c_2("3h")
        val precipitation3h: Double
    )




    /**
     * The weather list may hold several entries or none; nothing in this class picks one.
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
    ) {
        /**
         * Quotes the three String fields but leaves id bare.
         */
        override fun toString(): String =
            "Weather(description='$description', icon='$icon', id=$id, main='$main')"
    }

    data class Wind(
        @c_2("deg")
        val deg: Int,
        @c_2("speed")
        val speed: Double
    )
}

/*
 * Models a current-weather JSON response for Gson, which fills each property from the JSON key
 * named in its SerializedName annotation. Nested JSON objects map to the nested data classes, so a
 * response arrives as one tree: CurrentResponse at the root, with Main, Sys, Wind and the others
 * below it. The weather key maps to a list of Weather entries. The only derived value is the
 * timezone getter.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import com.google.gson.annotations.SerializedName

/**
 * timezone_, rain and snow are nullable (a dry response has no rain or snow); every other field is a
 * non-null type, and the timezone getter below reads a null offset as 0.
 */
data class CurrentResponse(
    @SerializedName("base")
    val base: String,
    @SerializedName("clouds")
    val clouds: Clouds,
    @SerializedName("cod")
    val cod: Int,
    @SerializedName("coord")
    val coord: Coord,
    @SerializedName("dt")
    val dt: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("main")
    val main: Main,
    @SerializedName("name")
    val name: String,
    @SerializedName("sys")
    val sys: Sys,

    @SerializedName("timezone")
    val timezone_: Int?,

    @SerializedName("visibility")
    val visibility: Int,
    @SerializedName("weather")
    val weather: List<Weather>,
    @SerializedName("wind")
    val wind: Wind,

    @SerializedName("rain")
    val rain: Rain?,



    @SerializedName("snow")
    val snow: Snow?
) {
    /**
     * Clouds holds the single integer under the "all" key of the clouds object.
     */
    data class Clouds(
        @SerializedName("all")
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
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("lon")
        val lon: Double
    )

    /**
     * SerializedName maps snake_case keys such as "feels_like" and "temp_max" to camelCase
     * properties; humidity and pressure arrive as integers, the four temperatures as doubles.
     */
    data class Main(
        @SerializedName("feels_like")
        val feelsLike: Double,
        @SerializedName("humidity")
        val humidity: Int,
        @SerializedName("pressure")
        val pressure: Int,
        @SerializedName("temp")
        val temp: Double,
        @SerializedName("temp_max")
        val tempMax: Double,
        @SerializedName("temp_min")
        val tempMin: Double
    )

    data class Sys(
        @SerializedName("country")
        val country: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("message")
        val message: Double,
        @SerializedName("sunrise")
        val sunrise: Int,
        @SerializedName("sunset")
        val sunset: Int,
        @SerializedName("type")
        val type: Int
    ) {
        /**
         * Unlike the generated data-class string, this one wraps country in single quotes.
         */
        override fun toString(): String =
            "Sys(country='$country', id=$id, message=$message, sunrise=$sunrise, sunset=$sunset, type=$type)"
    }
    /**
     * The JSON keys "1h" and "3h" are not legal Kotlin names, so SerializedName binds them to
     * precipitation1h and precipitation3h; both are non-null Double inside a Rain that may itself
     * be null.
     */
    data class Rain(
        @SerializedName("1h")
        val precipitation1h: Double,
        @SerializedName("3h")
        val precipitation3h: Double
    )

    /**
     * Snow has the same fields and the same "1h" and "3h" key mapping as Rain, as a separate type.
     */
    data class Snow(
        @SerializedName("1h")
        val precipitation1h: Double,
        @SerializedName("3h")
        val precipitation3h: Double
    )




    /**
     * Because weather is a List, one response can carry several Weather entries, each with a
     * numeric id, a main label, a description and an icon string.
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
    ) {
        /**
         * As in Sys, the string fields description, icon and main are printed in single quotes.
         */
        override fun toString(): String =
            "Weather(description='$description', icon='$icon', id=$id, main='$main')"
    }

    /**
     * The direction deg is read as an Int, while speed keeps its fraction as a Double.
     */
    data class Wind(
        @SerializedName("deg")
        val deg: Int,
        @SerializedName("speed")
        val speed: Double
    )
}

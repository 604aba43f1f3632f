/*
 * Describes the JSON layout of an hourly forecast response so that Gson can parse it into nested,
 * immutable data classes. The top level holds city details and a list of forecast entries. Each
 * entry nests its clouds, main readings, rain, snow, weather conditions and wind. Each property's
 * SerializedName gives the JSON key it is read from, so a Kotlin name can differ from its key, as
 * with dtTxt and timezone_.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import com.google.gson.annotations.SerializedName

/**
 * Top-level result. list and cnt are read from separate JSON keys, so nothing here ties cnt to the
 * size of list.
 */
data class HourlyResponse(
    @SerializedName("city")
    val city: City,
    @SerializedName("cnt")
    val cnt: Int,
    @SerializedName("cod")
    val cod: String,
    @SerializedName("list")
    val list: List<ForecastList>,
    @SerializedName("message")
    val message: Int
) {
    /**
     * Gives the same layout as the generated data-class text and quotes cod because it is a
     * String.
     */
    override fun toString(): String =
        "HourlyResponse(city=$city, cnt=$cnt, cod='$cod', list=$list, message=$message)"

    /**
     * Holds the city's coordinates and identity, with sunrise, sunset and timezone kept as plain
     * Ints as read.
     */
    data class City(
        @SerializedName("coord")
        val coord: Coord,
        @SerializedName("country")
        val country: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("sunrise")
        val sunrise: Int,
        @SerializedName("sunset")
        val sunset: Int,
        @SerializedName("timezone")
        val timezone_: Int? = 0
    ) {
        /**
         * Reads timezone_ with null replaced by 0, so callers always get an Int. A null timezone_
         * gives 0, and 3600 passes through unchanged.
         */
        val timezone: Int get() = timezone_ ?: 0

        data class Coord(
            @SerializedName("lat")
            val lat: Double,
            @SerializedName("lon")
            val lon: Double
        )
    }

    /**
     * One forecast entry. rain and snow are nullable, so readers must handle their absence.
     * weather is a list that may be empty, so taking its first element needs a check.
     */
    data class ForecastList(
        @SerializedName("clouds")
        val clouds: Clouds,
        @SerializedName("dt")
        val dt: Int,
        @SerializedName("dt_txt")
        val dtTxt: String,
        @SerializedName("main")
        val main: Main,
        @SerializedName("pop")
        val pop: Double,
        @SerializedName("rain")
        val rain: Rain?,
        @SerializedName("snow")
        val snow: Snow?,
        @SerializedName("sys")
        val sys: Sys,
        @SerializedName("visibility")
        val visibility: Int,
        @SerializedName("weather")
        val weather: List<Weather>,
        @SerializedName("wind")
        val wind: Wind
    ) {
        // snow is not part of the text form
        override fun toString(): String =
            "ForecastList(clouds=$clouds, dt=$dt, dtTxt='$dtTxt', main=$main, pop=$pop, rain=$rain, sys=$sys, visibility=$visibility, weather=$weather, wind=$wind)"

        data class Clouds(
            @SerializedName("all")
            val all: Double
        )

        data class Main(
            @SerializedName("feels_like")
            val feelsLike: Double,
            @SerializedName("grnd_level")
            val grndLevel: Int,
            @SerializedName("humidity")
            val humidity: Int,
            @SerializedName("pressure")
            val pressure: Int,
            @SerializedName("sea_level")
            val seaLevel: Int,
            @SerializedName("temp")
            val temp: Double,
            @SerializedName("temp_kf")
            val tempKf: Double,
            @SerializedName("temp_max")
            val tempMax: Double,
            @SerializedName("temp_min")
            val tempMin: Double
        )

        /**
         * Holds the value under the JSON key 3h. h is nullable, and the 0.0 default applies only
         * when the constructor is called without that argument.
         */
        data class Rain(
            @SerializedName("3h")
            val h: Double? = 0.0
        )

        /**
         * Same shape as Rain, read from the 3h key inside the snow object.
         */
        data class Snow(
            @SerializedName("3h")
            val h: Double? = 0.0
        )

        data class Sys(
            @SerializedName("pod")
            val pod: String
        ) {
            override fun toString(): String = "Sys(pod='$pod')"
        }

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
             * Quotes the three String fields and leaves id bare.
             */
            override fun toString(): String =
                "Weather(description='$description', icon='$icon', id=$id, main='$main')"
        }

        data class Wind(
            @SerializedName("deg")
            val deg: Int,
            @SerializedName("gust")
            val gust: Double,
            @SerializedName("speed")
            val speed: Double
        )
    }
}

package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nothing here ties cnt to list.size, so read the entries from list itself.
 */
data class HourlyResponse(
    @c_2("city")
    val city: City,
    @c_2("cnt")
    val cnt: Int,
    @c_2("cod")
    val cod: String,
    @c_2("list")
    val list: List<ForecastList>,
    @c_2("message")
    val message: Int
) {
    /**
     * This replaces the generated data-class text form and single-quotes cod, so log parsers
     * expecting the generated format will differ.
     */
    override fun toString(): String =
        "HourlyResponse(city=$city, cnt=$cnt, cod='$cod', list=$list, message=$message)"

    data class City(
        @c_2("coord")
        val coord: Coord,
        @c_2("country")
        val country: String,
        @c_2("id")
        val id: Int,
        @c_2("name")
        val name: String,
        @c_2("sunrise")
        val sunrise: Int,
        @c_2("sunset")
        val sunset: Int,
        @c_2("timezone")
        val timezone_: Int? = 0
    ) {
        /**
         * timezone_ is nullable despite its default, so read the offset through this getter, which
         * maps null to 0.
         */
        val timezone: Int get() = timezone_ ?: 0

        data class Coord(
            @c_2("lat")
            val lat: Double,
            @c_2("lon")
            val lon: Double
        )
    }

    data class ForecastList(
        @c_2("clouds")
        val clouds: Clouds,
        @c_2("dt")
        val dt: Int,
        @c_2("dt_txt")
        val dtTxt: String,
        @c_2("main")
        val main: Main,
        @c_2("pop")
        val pop: Double,
        @c_2("rain")
        val rain: Rain?,
        @c_2("snow")
        val snow: Snow?,
        @c_2("sys")
        val sys: Sys,
        @c_2("visibility")
        val visibility: Int,
        @c_2("weather")
        val weather: List<Weather>,
        @c_2("wind")
        val wind: Wind
    ) {
        // snow is not part of the text form
        override fun toString(): String =
            "ForecastList(clouds=$clouds, dt=$dt, dtTxt='$dtTxt', main=$main, pop=$pop, rain=$rain, sys=$sys, visibility=$visibility, weather=$weather, wind=$wind)"

        data class Clouds(
            @c_2("all")
            val all: Double
        )

        data class Main(
            @c_2("feels_like")
            val feelsLike: Double,
            @c_2("grnd_level")
            val grndLevel: Int,
            @c_2("humidity")
            val humidity: Int,
            @c_2("pressure")
            val pressure: Int,
            @c_2("sea_level")
            val seaLevel: Int,
            @c_2("temp")
            val temp: Double,
            @c_2("temp_kf")
            val tempKf: Double,
            @c_2("temp_max")
            val tempMax: Double,
            @c_2("temp_min")
            val tempMin: Double
        )

        /**
         * Both the rain object on ForecastList and its h value may be null; callers need two null
         * checks, and the 0.0 default only covers a missing key.
         */
        data class Rain(
            @c_2("3h")
            val h: Double? = 0.0
        )

        /**
         * Same double nullability as Rain: the snow object and its h value may each be null.
         */
        data class Snow(
            @c_2("3h")
            val h: Double? = 0.0
        )

        data class Sys(
            @c_2("pod")
            val pod: String
        ) {
            override fun toString(): String = "Sys(pod='$pod')"
        }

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
            override fun toString(): String =
                "Weather(description='$description', icon='$icon', id=$id, main='$main')"
        }

        data class Wind(
            @c_2("deg")
            val deg: Int,
            @c_2("gust")
            val gust: Double,
            @c_2("speed")
            val speed: Double
        )
    }
}

/*
 * Holds a fixed list of fifteen city names; cities returns that same mutable list, so a caller's
 * change to it is seen by every later reader.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

object CityList {
    private val cityNames = arrayListOf("New York",
        "Amsterdam",
        "Kiev",
        "Bangkok",
        "Toronto",
        "Tokyo",
        "Sao Paulo",
        "Paris",
        "Berlin",
        "Buenos Aires",
        "London",
        "Delhi",
        "Jerusalem",
        "Madrid",
        "Mexico City")

    val cities: ArrayList<String>
        get() = cityNames

}

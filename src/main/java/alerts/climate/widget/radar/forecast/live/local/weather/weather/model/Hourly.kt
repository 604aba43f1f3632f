package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

data class Hourly(
    var uid: Long = 0, /// Unique identifier for this entry.
    val locationId: Long?, // Location identifier for this entry.
    val lat: Double?, /// Latitude of the location
    val lon: Double?, /// Longitude of the location
    var time: Int?, /// Time of the hourly forecast.
    var timeZone: Int?, /// Timezone of the forecast.
    var weatherState: String?, /// Weather state text.
    var weatherStateDay: Boolean?, /// Is weather state day.
    var temp: Double?, /// Temperature.
    val humidity: Int,
    val precipitation: Double?, /// Probability of precipitation as a fraction.
    val windSpeed: Double, /// Wind speed.
    val visibility: Int,
    val uvIndex: Double?,
    val sunrise: Int,
    val sunset: Int,
    val weatherStateId: Int, /// Weather state ID.
    val feelsLike: Double?,
    val pressure: Int?,
    val clouds: Double?, /// Cloudiness
    val gust: Double?, /// Wind gust.
    val precipitationLevel: Double?,
    val tempMin: Double?,
    val tempMax: Double?,
    val dewPoint: Double?,
    val description: String?
) {
    /**
     * Null counts as 0, and the Double text is kept: 0.5 gives "50.0%", null gives "0.0%".
     */
    val popPercent: String
        get() = "${(precipitation ?: 0.0) * 100}%"

    /**
     * Only an exact 0.0 gives false; null gives true, unlike popPercent.
     */
    val isHavePrecipitation get() = precipitation != 0.0

    /**
     * Covers only some fields; precipitation, uvIndex, pressure and the later fields are not
     * printed.
     */
    override fun toString(): String {
        return "Hourly(uid=$uid, locationId=$locationId, lat=$lat, lon=$lon, time=$time, timeZone=$timeZone, weatherState=$weatherState, weatherStateDay=$weatherStateDay, temp=$temp, humidity=$humidity, windSpeed=$windSpeed, visibility=$visibility, sunrise=$sunrise, sunset=$sunset, weatherStateId=$weatherStateId)"
    }
}

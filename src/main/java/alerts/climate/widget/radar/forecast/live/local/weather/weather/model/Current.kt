/*
 * Carries one current-weather snapshot for a location: temperatures, wind, humidity, sun times,
 * precipitation, visibility and UV index. Gson maps the four annotated properties from the JSON
 * keys given and the rest by their Kotlin names.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import com.google.gson.annotations.SerializedName

data class Current(

    var uid: Long = 0,
    var locationId: Long?,

    val lat: Double?,
    val lon: Double?,
    var temp: Double?,
    var tempMax: Double?,
    var tempMin: Double?,
    val description: String,
    val windSpeed: Double,
    val feelsLike: Double,
    val humidity: Int,
    val weatherStateId: Int,
    val weatherStateIdDay: Boolean,
    val sunrise: Int,
    val sunset: Int,
    val timezone_: Int? = 0,
    val precipitation: Double,

    @SerializedName("visibility") val visibility: Int,

    @SerializedName("uvi") val uvi: Double,

    @SerializedName("language_code") val languageCode: String,
    @SerializedName("id") val id: Int

) {
    /**
     * Joins lat and lon with no separator, so lat 1.5 and lon 2.0 give "1.52.0"; a null side
     * prints as "null".
     */
    val latLong: String
        get() = "$lat$lon"

    /**
     * Falls back to 0 whenever timezone_ is null.
     */
    val timezone: Int
        get() = timezone_ ?: 0

    /**
     * Replaces the data-class toString and leaves out languageCode and id.
     */
    override fun toString(): String {
        return "Current(uid=$uid, locationId=$locationId, lat=$lat, lon=$lon, temp=$temp, tempMax=$tempMax, tempMin=$tempMin, description='$description', windSpeed=$windSpeed, feelsLike=$feelsLike, humidity=$humidity, weatherStateId=$weatherStateId, weatherStateIdDay=$weatherStateIdDay, sunrise=$sunrise, sunset=$sunset, timezone_=$timezone_, precipitation=$precipitation, visibility=$visibility, uvi=$uvi)"
    }


}

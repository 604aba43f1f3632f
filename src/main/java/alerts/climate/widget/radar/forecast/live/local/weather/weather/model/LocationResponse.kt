/*
 * Gson mapping of a location record, with id, nested coordinates, country, name and state, each
 * read from the JSON key named in its annotation.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import com.google.gson.annotations.SerializedName

data class LocationResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("coord")
    val coord: Coord,
    @SerializedName("country") val country: String,
    @SerializedName("name") val name: String,
    @SerializedName("state") val state: String
) {
    /**
     * Coordinates are read from the "coord" object's "lat" and "lon" keys.
     */
    data class Coord(@SerializedName("lat") val lat: Double, @SerializedName("lon") val lon: Double)
}

/*
 * Gson fills this coordinate pair from the JSON keys lon and lat.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import com.google.gson.annotations.SerializedName

data class CoordApi(
    @SerializedName("lon") val lon: Double,
    @SerializedName("lat") val lat: Double,
)

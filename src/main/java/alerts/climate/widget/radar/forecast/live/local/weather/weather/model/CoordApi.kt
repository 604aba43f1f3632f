package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Longitude comes before latitude, so positional construction must pass lon first.
 */
data class CoordApi(
    @c_2("lon") val lon: Double,
    @c_2("lat") val lat: Double,
)

package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import com.google.gson.annotations.SerializedName

/** The air pollution answer of the weather API: one entry for the current hour. */
data class AirPollutionApi(
    @SerializedName("coord") val coord: CoordApi,
    @SerializedName("list") val list: List<Entry>
) {
    data class Entry(
        @SerializedName("dt") val dt: Long,
        @SerializedName("main") val main: Main,
        @SerializedName("components") val components: Components
    )

    data class Main(@SerializedName("aqi") val aqi: Int)

    data class Components(
        @SerializedName("co") val co: Double,
        @SerializedName("no") val no: Double,
        @SerializedName("no2") val no2: Double,
        @SerializedName("o3") val o3: Double,
        @SerializedName("so2") val so2: Double,
        @SerializedName("pm2_5") val pm2_5: Double,
        @SerializedName("pm10") val pm10: Double,
        @SerializedName("nh3") val nh3: Double
    )

    /** The row stored for the location: keyed by its uid, updated at the entry's time (ms). */
    fun toModel(location: LocationModel): AirPollutionModel {
        val entry = list.first()
        val c = entry.components
        return AirPollutionModel(
            location.uid, entry.dt * 1000, entry.main.aqi,
            c.co, c.no, c.no2, c.o3, c.so2, c.pm2_5, c.pm10, c.nh3
        )
    }
}

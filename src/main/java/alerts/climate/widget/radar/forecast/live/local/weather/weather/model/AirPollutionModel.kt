/*
 * Mutable air-quality record holding an index, pollutant concentrations, an id and an update time,
 * which toItem copies field by field into a new AirPollution.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

data class AirPollutionModel(
    var id: Long = 0,
    var timeUpdate: Long = 0,
    var aqi: Int = 0,
    var co: Double = 0.0,
    var no: Double = 0.0,
    var no2: Double = 0.0,
    var o3: Double = 0.0,
    var so2: Double = 0.0,
    var pm2_5: Double = 0.0,
    var pm10: Double = 0.0,
    var nh3: Double = 0.0
) {

    fun toItem(): AirPollution {
        // The arguments are positional, so their order must match AirPollution's constructor
        // parameters.
        return AirPollution(
            id,
            timeUpdate,
            aqi,
            co,
            no,
            no2,
            o3,
            so2,
            pm2_5,
            pm10,
            nh3
        )
    }

}

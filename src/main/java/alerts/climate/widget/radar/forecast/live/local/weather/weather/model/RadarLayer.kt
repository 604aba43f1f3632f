/*
 * Enumerates radar map layers. Each layer carries a numeric id, a short API code, a string
 * resource for its label, a unit text and a LayerPalettes entry. The ids are 0 to 5, each used
 * once, though declaration order differs from id order. The companion builds an id-to-layer map
 * once and resolves stored ids through it.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import alerts.climate.widget.radar.forecast.live.local.weather.R

enum class RadarLayer(
    val id: Int,
    val apiKey: String,
    val unitsName: Int,
    val unitsVal: String,
    val palettes: LayerPalettes
) {

    CONVECTIVE_PRECIPITATION(
        id = 4,
        apiKey = "PAC0",
        unitsName = R.string.label_remifka,
        unitsVal = "mm/h",
        palettes = LayerPalettes.CONVECTIVE_PRECIPITATION
    ),
    SPEED_DIRECTION_WIND(
        id = 3,
        apiKey = "WND",
        unitsName = R.string.label_vetr,
        unitsVal = "m/s",
        palettes = LayerPalettes.SPEED_DIRECTION_WIND
    ),
    PRESSURE(
        id = 1,
        apiKey = "APM",
        unitsName = R.string.label_davlenie,
        unitsVal = "hPa",
        palettes = LayerPalettes.ATMOSPHERIC_PRESSURE_SEA_LEVEL
    ),
    TEMPERATURE(
        id = 0,
        apiKey = "TA2",
        unitsName = R.string.label_temperatura,
        unitsVal = "°C",
        palettes = LayerPalettes.AIR_TEMPERATURE
    ),
    HUMIDITY(
        id = 5,
        apiKey = "HRD0",
        unitsName = R.string.label_vlazhnost,
        unitsVal = "%",
        palettes = LayerPalettes.RELATIVE_HUMIDITY
    ),
    CLOUDINESS(
        id = 2,
        apiKey = "CL",
        unitsName = R.string.label_Oblachnost,
        unitsVal = "%",
        palettes = LayerPalettes.CLOUDINESS
    );

    companion object {
        /**
         * associateBy keeps the last entry if two ids collide; with the current unique ids every
         * layer is reachable.
         */
        private val map = RadarLayer.values().associateBy(RadarLayer::id)

        // Unknown ids fall back to the temperature layer
        fun get(id: Int): RadarLayer {
            // For example, get(4) returns CONVECTIVE_PRECIPITATION and get(9) returns TEMPERATURE.
            return map[id] ?: TEMPERATURE
        }
    }
}

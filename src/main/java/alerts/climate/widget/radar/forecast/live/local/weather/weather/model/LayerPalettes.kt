/*
 * Bundles a LayerColor scale with an opacity and a fillBound flag. The companion gives one ready
 * preset per layer, each reusing the matching LayerColor list.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

data class LayerPalettes(
    val layerColors: List<LayerColor>,
    val opacity: Double,
    val fillBound: Boolean,
) {
    companion object {
        val CONVECTIVE_PRECIPITATION = LayerPalettes(LayerColor.CONVECTIVE_PRECIPITATION, 0.8, false)
        val CLOUDINESS = LayerPalettes(LayerColor.CLOUDINESS, 0.5, false)
        /**
         * fillBound is true only for temperature, pressure and humidity, and opacity ranges from
         * 0.4 to 0.8 across the presets.
         */
        val AIR_TEMPERATURE = LayerPalettes(LayerColor.AIR_TEMPERATURE, 0.8, true)
        val ATMOSPHERIC_PRESSURE_SEA_LEVEL = LayerPalettes(LayerColor.ATMOSPHERIC_PRESSURE_SEA_LEVEL, 0.4, true)
        val SPEED_DIRECTION_WIND = LayerPalettes(LayerColor.SPEED_WIND_DIRECTION, 0.6, false)
        val RELATIVE_HUMIDITY = LayerPalettes(LayerColor.RELATIVE_HUMIDITY, 0.8, true)
    }
}

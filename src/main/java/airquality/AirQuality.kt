/*
 * Pairs a pollutant with one measured value for display.
 */
package airquality

data class AirQuality(
    val name: Pollutant,
    val value: Double,
)

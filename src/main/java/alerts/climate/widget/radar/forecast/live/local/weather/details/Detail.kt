/*
 * A details row: title string and icon drawable resource ids, plus display text.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.details

data class Detail(
    val title: Int,
    val icon: Int,
    val value: String,
    val hasMultipleValues: Boolean = false,
    val secondValue: String? = "",
)

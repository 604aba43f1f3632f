/*
 * Holds one day's hourly entries, the first entry's time in milliseconds, and the nested list
 * height in pixels.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.hourly

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly

data class HourlyBlock(
    val dayTime: Long,
    val list: MutableList<Hourly>,
    val totalH: Int
)

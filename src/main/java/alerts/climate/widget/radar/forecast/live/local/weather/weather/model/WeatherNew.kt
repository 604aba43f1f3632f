/*
 * In-memory bundle of current, hourly, daily and air data, each possibly null.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

data class WeatherNew(
    var current: Current?,
    var hourlyList: List<Hourly>?,
    val dailyList: List<Daily>?,
    val airPollution: AirPollution?,
)

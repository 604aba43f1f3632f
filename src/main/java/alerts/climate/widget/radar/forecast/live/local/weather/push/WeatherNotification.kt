/*
 * Notification content: title, body, optional icon resource and an hour-minute pair.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.push

data class WeatherNotification(
    val title: String,
    val description: String,
    val weatherImage: Int?,
    val time: Pair<Int, Int>
)

/*
 * Describes the hourly screen as loading, failed with a message, or loaded with a mixed list of
 * HourlyBlock and WidgetSize items.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.hourly

sealed class HourlyState {
    data class Error(val error: String) : HourlyState()
    data class HourlySuccess(val hourly: List<Any>) : HourlyState()
    data class Progress(val progress: Boolean) : HourlyState()
}

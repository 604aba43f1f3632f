/*
 * Holds the three states the daily forecast can be in: a list of loaded days, a loading flag, or
 * an error message.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.daily

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily

sealed class DailyWeatherState {
    data class DailySuccess(val result: List<Daily>) : DailyWeatherState()
    data class DailyProgress(val inProgress: Boolean) : DailyWeatherState()
    data class DailyError(val errorMsg: String) : DailyWeatherState()
}

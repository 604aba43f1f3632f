/*
 * Passes mainWeatherNew unchanged to requestMainWeatherSuccess with true, the same call
 * notifyMainWeatherAfterFailure makes.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew

suspend fun notifyMainWeatherSuccess(
    listener: Repository.OnRequestWeatherListener,
    mainWeatherNew: WeatherNew
) {
    listener.requestMainWeatherSuccess(mainWeatherNew, true)
}

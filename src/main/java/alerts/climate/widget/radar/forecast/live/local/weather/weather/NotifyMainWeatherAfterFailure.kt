/*
 * Forwards an already built WeatherNew to the listener's requestMainWeatherSuccess, always passing
 * true as the flag.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew

suspend fun notifyMainWeatherAfterFailure(
    listener: Repository.OnRequestWeatherListener,
    mainWeatherNew: WeatherNew
) {
    listener.requestMainWeatherSuccess(mainWeatherNew, true)
}

/*
 * Completes a main weather request for an outer listener once the air pollution result arrives.
 * The current, hourly and daily data loaded earlier are held from the constructor. A success
 * bundles them with the result into one WeatherNew, while a failure reports the main weather as
 * failed with null. Each outcome also sends an event.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather

import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.AirPollution
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Current
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew

import android.content.Context

import kotlinx.coroutines.launch

class MainWeatherRequestListener(
    private val currentLocal: Current?,
    private val hourlyLocal: List<Hourly>,
    private val dailyLocal: List<Daily>,
    private val context: Context,
    private val repository: Repository,
    private val listener: Repository.OnRequestWeatherListener
) : Repository.OnRequestWeatherListener {

    override fun onRequestAirPollutionFailed() {
        super.onRequestAirPollutionFailed()
        // Unlike the success path, the outer listener is called directly here rather than launched
        // on scopeMain.
        listener.requestMainWeatherFailed(null)
        EventUtil.sendEvent(context, "air_quality_api_error")
    }

    override fun onRequestAirPollutionSuccess(airPollution: AirPollution) {
        super.onRequestAirPollutionSuccess(airPollution)
        // currentLocal may be null and the lists may be empty; they go into WeatherNew as they
        // are.
        val weatherNew = WeatherNew(
            currentLocal, hourlyLocal, dailyLocal, airPollution
        )
        EventUtil.sendEvent(context, "air_quality_api_success")
        repository.scopeMain.launch { listener.requestMainWeatherSuccess(weatherNew, true) }
    }
}

/*
 * Relays the air pollution request outcome to an OnRequestWeatherListener. Each reaction is
 * launched on the repository's scopeMain, so these overrides return before the listener runs. A
 * success also stores the model and sends an event.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.AirPollutionModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.service.WeatherService

import android.content.Context

import kotlinx.coroutines.launch

class AirPollutionRequestCallback(
    private val repository: Repository,
    private val callback: Repository.OnRequestWeatherListener,
    private val context: Context
) : WeatherService.RequestWeatherCallback {
    /**
     * A failure stores nothing; it only hands the saved context to handleAirPollutionFailed.
     */
    override fun requestAirPollutionFailed() {
        repository.scopeMain.launch {
            callback.handleAirPollutionFailed(context)
        }
    }

    override fun requestAirPollutionSuccess(airPollution: AirPollutionModel) {
        repository.scopeMain.launch {
            // The model is stored before the listener is called. If getInstance() returns null,
            // the !! throws inside the coroutine, so neither the listener call nor the event runs.
            WeatherFlow.getInstance()?.getDatabase()!!.weatherDao.insertAirPollution(airPollution)
            callback.onRequestAirPollutionSuccess(airPollution.toItem())
            EventUtil.sendEvent(context, "air_quality_api_success")
        }
    }
}

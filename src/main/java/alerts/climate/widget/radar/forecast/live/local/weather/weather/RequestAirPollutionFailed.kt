/*
 * Reports a failed air pollution request to the listener, then records an air_quality_api_error
 * event through EventUtil using the given context.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather

import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil

import android.content.Context

internal fun Repository.OnRequestWeatherListener.handleAirPollutionFailed(context: Context) {
    onRequestAirPollutionFailed()
    EventUtil.sendEvent(context, "air_quality_api_error")
}

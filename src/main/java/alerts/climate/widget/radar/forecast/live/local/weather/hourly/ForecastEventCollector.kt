/*
 * Routes each HourlyState emitted by the view model to the matching handler on
 * HourlyForecastActivity: loaded data, an error message or a loading flag. States of any other
 * type are ignored.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.hourly

import kotlinx.coroutines.flow.FlowCollector

internal class ForecastEventCollector(private val context: HourlyForecastActivity) : FlowCollector<HourlyState> {
    override suspend fun emit(event: HourlyState) {
        if (event is HourlyState.HourlySuccess) {
            HourlyForecastActivity.onHourlyLoaded(context, event.hourly)
        } else if (event is HourlyState.Error) {
            HourlyForecastActivity.onErrorEvent(context, event.error)
        } else if (event is HourlyState.Progress) {
            HourlyForecastActivity.onLoadingChanged(context, event.progress)
        }
    }
}

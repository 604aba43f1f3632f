package alerts.climate.widget.radar.forecast.live.local.weather.main

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel

/**
 * One page of the home pager: a saved location, or the Idle page (popular cities and search).
 */
sealed class LocationState {
    data class Success(val location: LocationModel) : LocationState()

    object Idle : LocationState()
}

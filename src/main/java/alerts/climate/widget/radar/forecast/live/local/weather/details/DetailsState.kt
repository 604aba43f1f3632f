/*
 * States for the details screen: full success with rows, the hourly list and the chosen hour; an
 * update with rows and hour only; an error message; and a progress flag.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.details

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly

sealed class DetailsState {
    data class DetailsSuccess(
        val list: List<Any>,
        val hourly: List<Hourly>,
        val hour: Hourly,
    ) : DetailsState()

    data class DetailsUpdate(
        val list: List<Any>,
        val hour: Hourly,
    ) : DetailsState()

    data class Error(
        val error: String,
    ) : DetailsState()

    data class Progress(
        val progress: Boolean,
    ) : DetailsState()
}

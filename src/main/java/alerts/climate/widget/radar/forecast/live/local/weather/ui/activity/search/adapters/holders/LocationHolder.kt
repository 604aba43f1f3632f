/*
 * Binds one search result to a two-line row: the place on top and its display name below. A click
 * reports the result's location to an optional callback.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.search.adapters.holders

import app.ui.binding.TwoTextBinding
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.search.SearchItem
import alerts.climate.widget.radar.forecast.live.local.weather.utils.ext.setOnClickListenerGlobalWithProtect
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import androidx.recyclerview.widget.RecyclerView

class LocationHolder(
    binding: TwoTextBinding,
    private var onLocationClick: ((LocationModel) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    private val placeText = binding.firstText
    private val stateCountryText = binding.secondText
    private val container = binding.root

    fun bind(searchedLocation: SearchItem.LocationItem) {
        placeText.text = searchedLocation.place
        stateCountryText.text = searchedLocation.displayName
        // The listener is set again on every bind, so a recycled row reports the location of the
        // item it currently shows.
        container.setOnClickListenerGlobalWithProtect {
            onLocationClick?.invoke(searchedLocation.location)
        }

    }
}

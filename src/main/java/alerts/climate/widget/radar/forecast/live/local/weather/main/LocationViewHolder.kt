/*
 * Fills a recycled card row with a popular location's name and its state-and-country text, and
 * makes a tap on the card pass that location to the caller.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModelPopular
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextPairCardBinding

class LocationViewHolder(
    private val binding: TextPairCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(locationModel: LocationModelPopular, onClick: (LocationModelPopular) -> Unit) {
        with(binding) {
            textOne.text = locationModel.name
            pageName.text = locationModel.stateCountry
            // The listener is set again on every bind, so a reused row reports its current
            // location.
            container.setOnClickListener {
                onClick(locationModel)
            }
        }
    }
}

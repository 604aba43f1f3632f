/*
 * Shows a mixed list of location cards and banner slots, built from wrappers that each carry their
 * own view type. onCreateViewHolder picks the holder from that type. onBindViewHolder fills
 * location cards with the wrapped model and the click callback, while banner holders load their ad
 * on each bind. The adapter reads the list directly, so changes to it need a matching notify call
 * to appear.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModelPopular
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModelPopularWrapper

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.search.adapters.holders.BannerHolder
import app.ui.binding.ContainerFrameBinding
import app.ui.binding.TextPairCardBinding

class PopularLocationAdapter(
    private val listCity: ArrayList<LocationModelPopularWrapper>,
    private val onClick: (LocationModelPopular) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return listCity.size
    }

    override fun getItemViewType(position: Int): Int {
        // The wrapper's viewType goes to onCreateViewHolder unchanged, so any value other than 11
        // produces a banner holder.
        return listCity[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A wrapper with a null model leaves a location holder unbound.
        listCity[position].locationModelPopular?.let { locationModelPopular ->

            if (holder is LocationViewHolder) {
                holder.bind(locationModelPopular, onClick)
            }
        }
        if (holder is BannerHolder) {
            // This runs on every bind, including when a recycled banner scrolls back into view.
            holder.loadBannerAd();
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 11 is a location item, anything else is a banner
        return if (viewType == 11) {
            LocationViewHolder(
                TextPairCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            // Every type other than 11 lands here, including unknown ones.
            BannerHolder(ContainerFrameBinding.inflate(LayoutInflater.from(parent.context),
                parent,false))

        }
    }
}

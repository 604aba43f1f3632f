/*
 * Shows SearchItem rows in a RecyclerView, from a list that setLocations replaces as a whole. Each
 * item's subtype picks a layout id in getItemViewType. That id picks the holder built in
 * onCreateViewHolder, and onBindViewHolder casts back to the matching holder. Set the click
 * listener before holders are created, because each LocationHolder takes the listener value it
 * sees at creation.
 */
package app.search.ui

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.search.SearchItem
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.search.adapters.holders.BannerHolder
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.search.adapters.holders.LocationHolder
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContainerFrameBinding
import app.ui.binding.TwoTextBinding

class LocationSearchAdapter :  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the rows: setLocations copies into it, so later changes to the
     * caller's list don't show here.
     */
    private val locations = mutableListOf<SearchItem>()
    private var itemClickListener: ((LocationModel) -> Unit)? = null

    override fun getItemCount(): Int {
        return locations.size
    }

    override fun getItemViewType(position: Int): Int {
        // Layout ids serve as the view-type keys that onCreateViewHolder switches on. This when
        // compiles without an else only because it covers every SearchItem subtype.
        return when (locations[position]) {
            is SearchItem.LocationItem -> R.layout.content_device_location
            is SearchItem.CurrentLocationItem -> R.layout.container_frame
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = locations[position]
        when {
            // These casts hold because the two methods above pair each item subtype with this
            // holder class.
            item is SearchItem.LocationItem -> (holder as LocationHolder).bind(item)
            item is SearchItem.CurrentLocationItem -> (holder as BannerHolder).loadBannerAd()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.content_device_location -> {
                val binding = TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The holder keeps the listener value read here, so a listener set after this
                // holder exists never reaches it.
                LocationHolder(binding, itemClickListener)
            }
            R.layout.container_frame -> {
                val binding = ContainerFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerHolder(binding)
            }
            else -> throw IllegalStateException("Unknown view holder type")
        }

    }

    fun setOnItemClickListener(onItemClickListener: (LocationModel) -> Unit) {
        itemClickListener = onItemClickListener
    }

    /**
     * Replaces every row and redraws the whole list instead of working out changes per item.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setLocations(searchedLocations: List<SearchItem>) {
        locations.clear()
        locations.addAll(searchedLocations)
        notifyDataSetChanged()
    }
}

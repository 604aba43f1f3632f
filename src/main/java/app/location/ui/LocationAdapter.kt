/*
 * RecyclerView adapter that shows location cards and supports drag reordering. setLocations
 * replaces the whole list and redraws it, while moveLocation shifts one item and reports the move
 * so the list can animate it. The click listener is passed to each view holder when the holder is
 * created. It must be set before holders are created, or those holders keep a null listener.
 */
package app.location.ui

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.location.viewholder.LocationViewHolder
import app.ui.binding.MainCardBinding
import java.util.Collections

class LocationAdapter : RecyclerView.Adapter<LocationViewHolder>() {

    private val locations = ArrayList<LocationModel>()

    private var clickListener: OnLocationClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val view = MainCardBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return LocationViewHolder(
            view,
            clickListener
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLocations(locationModelList: List<LocationModel>) {
        this.locations.clear()
        this.locations.addAll(locationModelList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: LocationViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        holder.bind(locations[position], position)
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    fun setOnLocationClickListener(onLocationItemClickListener: OnLocationClickListener) {
        clickListener = onLocationItemClickListener
    }

    /**
     * Returns the internal list itself, not a copy, so changes a caller makes skip every adapter
     * notification.
     */
    fun getLocations(): ArrayList<LocationModel> {
        return locations
    }

    /**
     * This shifts the item rather than swapping it. For example, moving from 1 to 3 swaps
     * positions (1,2) and then (2,3): the item ends at 3, the items that were at 2 and 3 move up
     * by one, and the rest keep their order.
     */
    fun moveLocation(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(locations, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(locations, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    fun isEmpty(): Boolean {
        return locations.isEmpty()
    }

    interface OnLocationClickListener {
        fun onItemClick(view: View, locationModel: LocationModel, position: Int)
        fun onItemLongClick(view: View, locationModel: LocationModel, position: Int)
    }
}

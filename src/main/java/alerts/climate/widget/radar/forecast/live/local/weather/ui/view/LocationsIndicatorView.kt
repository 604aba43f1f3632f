/*
 * Horizontal strip of indicator dots, one per location state, backed by a private adapter and view
 * holder. setLocations replaces the adapter's list and rebinds every row. setSelectedIndex passes
 * the index to the adapter and rebinds every row, so each dot recomputes its alpha. Successful
 * locations get an icon chosen by whether they are the current location; idle entries get a fixed
 * icon.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.view

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.main.LocationState
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemLocationIndicatorBinding

class LocationsIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    RecyclerView(context, attrs) {
    /**
     * Horizontal and not reversed, so the dots run in list order from the start edge.
     */
    private val linearLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)

    private val indicatorAdapter by lazy { IndicatorAdapter() }

    private var selectedIndex = 0

    init {
        initView()
    }

    private fun initView() {
        attachLayoutManager()
        attachAdapter()
    }

    private fun attachLayoutManager() {
        this.layoutManager = linearLayoutManager
    }

    private fun attachAdapter() {
        this.adapter = indicatorAdapter
    }

    fun setLocations(locationsUI: List<LocationState>) {
        indicatorAdapter.setLocations(locationsUI)
        invalidate()
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        // The index is not range-checked. An index outside the list leaves every Success dot at
        // the dimmed alpha.
        indicatorAdapter.updateSelection(index)
    }

    private class IndicatorAdapter : RecyclerView.Adapter<IndicatorViewHolder>() {
        private var selectedIndex = 0
        private var previousIndex = selectedIndex
        /**
         * The adapter keeps its own copy of the list, so later changes to the caller's list do not
         * reach it until setLocations is called again.
         */
        private val locations = ArrayList<LocationState>()

        @SuppressLint("NotifyDataSetChanged")
        fun updateSelection(index: Int) {
            selectedIndex = index
            // A full rebind is used because both the old and the new selected rows need their
            // alpha changed.
            notifyDataSetChanged()
            previousIndex = index
        }

        override fun getItemCount(): Int {
            return locations.size
        }

        override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
            val location = locations[position]
            // The selected index is passed on every bind, so alpha is recomputed whenever a row is
            // bound or recycled.
            holder.bind(location, position, selectedIndex)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
            val binding = ItemLocationIndicatorBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return IndicatorViewHolder(binding)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setLocations(locationsUI: List<LocationState>) {
            this.locations.clear()
            this.locations.addAll(locationsUI)
            notifyDataSetChanged()
        }
    }

    private class IndicatorViewHolder(dataBinding: ItemLocationIndicatorBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {

        private val dotImage: ImageView = dataBinding.imgDot

        fun bind(locationUI: LocationState, index: Int, selectedIndex: Int) {
            // Only Success rows set alpha. Idle rows change only the image, and other states
            // change nothing, so a recycled view keeps whatever image and alpha it was last given.
            when (locationUI) {
                is LocationState.Success -> bindModel(locationUI.location, index, selectedIndex)
                LocationState.Idle       -> bindDot()
                else                     -> Unit
            }
        }

        private fun bindModel(model: LocationModel, index: Int, selectedIndex: Int) {
            bindCurrentLocation(model)
            updateAlpha(index, selectedIndex)
        }

        private fun bindDot() {
            dotImage.setImageResource(R.drawable.ic_nav_airplace_fill)
        }

        private fun bindCurrentLocation(model: LocationModel) {
            val name = model.name
            val current = model.isCurrent
            "checkCurrentLocation: $name || $current"
            // Locations that are not current show the generic dot; the current location shows the
            // location icon.
            if (!model.isCurrent) {
                dotImage.setImageResource(R.drawable.nav_indicator_item)
            } else {
                dotImage.setImageResource(R.drawable.ic_nav_location_fill)
            }
        }

        private fun updateAlpha(index: Int, selectedIndex: Int) {
            // With selectedIndex 1, the dot at position 1 is fully opaque and the others are drawn
            // at 30 percent opacity.
            if (index == selectedIndex) {
                dotImage.alpha = 1f
            } else {
                dotImage.alpha = 0.3f
            }
        }
    }

    companion object
}

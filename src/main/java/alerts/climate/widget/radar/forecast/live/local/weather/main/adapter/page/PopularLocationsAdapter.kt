/*
 * Backs a pager whose pages wrap around endlessly over a fixed list of location states. Each
 * Success state gets a location page, and each Idle state gets a popular-locations search page. A
 * virtual position becomes a list index by offsetting it from the middle of the Int range and
 * taking a non-negative remainder. findPositionByUid applies the reverse offset, so callers can
 * jump to a location's page near that middle.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.page

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.main.LocationState
import alerts.climate.widget.radar.forecast.live.local.weather.main.MainViewModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding.RecyclerFrameBinding
import app.ui.binding.SearchListBinding2

class PopularLocationsAdapter(
    private val items: List<LocationState>,
    private val activity: AppCompatActivity,
    private val mainViewModel: MainViewModel
) : RecyclerView.Adapter<ViewHolder>() {

    // A huge virtual count lets the pages wrap around endlessly
    override fun getItemCount(): Int = if (items.isNotEmpty()) Integer.MAX_VALUE else 0

    /**
     * The layout resource id doubles as the view type, which onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position.toItemIndex()]) {
            is LocationState.Success -> R.layout.recycler_frame
            is LocationState.Idle -> R.layout.search_list
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val locationState = items[position.toItemIndex()]
        if (holder is LocationHolder) {
            // The cast holds because a LocationHolder is only created for the recycler_frame type,
            // which getItemViewType assigns only to Success states.
            holder.onBind((locationState as LocationState.Success).location)
        } else if (holder is PopularLocationsHolder) {
            holder.onBind(mainViewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.recycler_frame -> {
                val binding = RecyclerFrameBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                LocationHolder(binding, activity)
            }
            else -> {
                val binding = SearchListBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PopularLocationsHolder(binding, activity.lifecycleScope)
            }
        }
    }

    fun getItem(position: Int) = items[position.toItemIndex()]

    /**
     * Returns -1 when no Success state has the uid; otherwise it returns the index shifted into
     * the middle of the virtual range, so index 2 gives 1073741825.
     */
    fun findPositionByUid(uid: Long): Int {
        val index = items.indexOfFirst {
            it is LocationState.Success && it.location.uid == uid
        }.takeUnless { it == -1 } ?: return -1
        return index.toAdapterPosition()
    }

    /**
     * Offsets by Int.MAX_VALUE / 2 (1073741823) and adds count back so negative remainders wrap.
     * With 3 items, position 1073741822 gives u = -1 and ((-1 % 3) + 3) % 3 = 2, the last item.
     */
    fun Int.toItemIndex() = run {
        val u = this - Int.MAX_VALUE / 2
        val count = items.size
        return@run ((u % count) + count) % count
    }

    /**
     * Inverse of toItemIndex for an index inside the list: index 0 maps to 1073741823, which
     * toItemIndex reads back as 0.
     */
    fun Int.toAdapterPosition() = (this + (Int.MAX_VALUE / 2)) % Int.MAX_VALUE
}

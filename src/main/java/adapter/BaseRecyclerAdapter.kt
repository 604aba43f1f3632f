package adapter

import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.details.chart.TrendRecyclerView
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the trend chart adapters: knows the list that shows the items ([trendParent]) and hands
 * a tapped item to the screen's [ItemCallback].
 */
abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder>(
    protected val activity: GeoActivity,
    val trendParent: TrendRecyclerView,
    private val itemCallback: ItemCallback
) : RecyclerView.Adapter<VH>() {

    /**
     * A tap on the item at [position]. [hour] picks an hour inside the item; the daily items have
     * none and pass -1. A holder that is no longer bound (position -1) reports nothing.
     */
    fun selectHour(position: Int, hour: Int) {
        if (position == RecyclerView.NO_POSITION) return
        itemCallback.onItemClicked(position)
    }

    fun interface ItemCallback {
        fun onItemClicked(position: Int)
    }
}

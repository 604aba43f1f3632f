/*
 * Feeds a RecyclerView trend chart with one item per Hourly entry, each showing a label, a weather
 * icon and one chart segment of temperature and feels-like values. The constructor precomputes two
 * interleaved arrays, with hour values at even slots and neighbour averages at odd slots. It also
 * computes a vertical range, maxTemp and minTemp, and passes it to the parent TrendRecyclerView.
 * Each TrendViewHolder takes a three-value window from those arrays for its position, so adjacent
 * segments meet at the same midpoint. setSelectedIndex stores the highlighted position and rebinds
 * every item.
 */
package app.theme

import adapter.BaseRecyclerAdapter
import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.TemperatureUnit
import alerts.climate.widget.radar.forecast.live.local.weather.details.chart.TrendRecyclerView
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.trend.chart.PolylineAndHistogramView
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.trend.item.DailyTrendTemperatureItemView
import alerts.climate.widget.radar.forecast.live.local.weather.utils.DateTimeUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons as WeatherIconUtils
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.TimeZone
import style.ChartStyle

/**
 * Every Hourly must have non-null temp and feelsLike, because init dereferences both with !!. The
 * arrays and the range are computed once, from the list as it is at construction.
 */
abstract class DailyTrendAdapter @SuppressLint("SimpleDateFormat") constructor(
    activity: GeoActivity,
    parent: TrendRecyclerView,
    private val hours: MutableList<Hourly>,
    private val timeZone: TimeZone,
    private val showFeelsLike: Boolean,
    private val chartStyle: ChartStyle?,
    private val unit: TemperatureUnit?,
    clickCallback: ItemCallback
) : BaseRecyclerAdapter<DailyTrendAdapter.TrendViewHolder>(activity, parent, clickCallback) {

    private var collapsed = false
    /**
     * Each array has length 2n-1 for n hours. Index 2k holds hour k, and each odd index holds the
     * average of the two slots beside it.
     */
    private val temperatures: FloatArray
    private val feelsLikeValues: FloatArray
    /**
     * These integer bounds form the vertical axis shared by every item, so all segments are drawn
     * on the same scale.
     */
    private var maxTemp = 0
    private var minTemp = 0
    /**
     * The position whose label takes the highlight style in bind.
     */
    private var selectedIndex = 0

    override fun onBindViewHolder(holder: TrendViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendViewHolder {
        return TrendViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.detail_trend_item_view, parent, false)
        )
    }

    fun setSelectedIndex(tab: Int) {
        selectedIndex = tab
        // Every item is rebound, so the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return hours.size
    }

    init {
        // For 3 hours this gives 5 slots. For zero hours it gives -1, which the coercion below
        // turns into an empty array.
        val size = hours.size * 2 - 1

        // Even slots hold the hourly values, odd slots the midpoint between neighbours
        temperatures = FloatArray(size.coerceAtLeast(0))
        for (i in temperatures.indices step 2) {
            temperatures[i] = hours[i / 2].temp!!.toFloat()
        }
        for (i in 1 until temperatures.size step 2) {
            // Example with temps 10, 14, 20: the even slots give [10, _, 14, _, 20], and this loop
            // fills the gaps to give [10, 12, 14, 17, 20].
            temperatures[i] = (temperatures[i - 1] + temperatures[i + 1]) * 0.5f
        }

        // Feels-like values use the same even/odd layout, so both windows line up slot for slot.
        feelsLikeValues = FloatArray(maxOf(0, hours.size * 2 - 1))
        for (i in feelsLikeValues.indices step 2) {
            feelsLikeValues[i] = hours[i / 2].feelsLike!!.toFloat()
        }
        for (i in 1 until feelsLikeValues.size step 2) {
            feelsLikeValues[i] = (feelsLikeValues[i - 1] + feelsLikeValues[i + 1]) * 0.5f
        }
        // The top of the chart comes from the highest temp or feelsLike. The bottom comes from the
        // lowest temp or feelsLike. Values are truncated to Int.
        if (hours.isNotEmpty()) {
            // The range is seeded from the first and last hour, then the loop below widens it.
            maxTemp = hours[0].temp!!.toInt()
            minTemp = hours[hours.size - 1].temp!!.toInt()
        }
        for (i in hours.indices) {
            // Comparisons use the fractional value, but the stored bound is truncated. For
            // example, a temp of 21.7 that exceeds the current max stores 21.
            if (hours[i].temp!!.toFloat() > maxTemp) {
                maxTemp = hours[i].temp!!.toInt()
            }
            if (hours[i].feelsLike!!.toFloat() > maxTemp) {
                maxTemp = hours[i].feelsLike!!.toInt()
            }
            if (hours[i].feelsLike!! < minTemp) {
                minTemp = hours[i].feelsLike!!.toInt()
            }
            if (hours[i].temp!!.toFloat() < minTemp) {
                minTemp = hours[i].temp!!.toInt()
            }
        }

        // The parent receives the accent line color and the shared bounds, together with an empty
        // data list.
        parent.setLineColor(AppColors.accent)
        parent.setData(
            ArrayList(),
            maxTemp,
            minTemp
        )

    }

    inner class TrendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: DailyTrendTemperatureItemView =
            itemView.findViewById(R.id.item_trend_daily_temp)
        /**
         * The chart view is built in code, not inflated. It is handed to the item view once, in
         * init.
         */
        private val chartView = PolylineAndHistogramView(itemView.context)

        /**
         * Returns [left midpoint, hour value, right midpoint], with null past either end. For 5
         * slots, i = 0 gives [null, values[0], values[1]] and i = 2 gives [values[3], values[4], null].
         */
        private fun getNeighborValues(values: FloatArray, i: Int): Array<Float?> {
            val neighbors = arrayOfNulls<Float>(3)
            // center maps the item index to its even slot. For example, i = 1 gives center 2 and
            // the window [values[1], values[2], values[3]].
            val center = i * 2
            neighbors[1] = values[center]
            var side = center - 1
            if (side < 0) {
                neighbors[0] = null
            } else {
                neighbors[0] = values[side]
            }
            side = center + 1
            if (side >= values.size) {
                neighbors[2] = null
            } else {
                neighbors[2] = values[side]
            }
            return neighbors
        }

        @SuppressLint("SetTextI18n, InflateParams")
        fun bind(i: Int) {
            val context = itemView.context
            // Position 0 is labelled with the today string. Other positions use the formatted
            // time, falling back to 0 when time is null.
            if (i == 0) {
                textView.setWeekText(context.getString(R.string.today))
                textView.setIsToday(true)
            } else {
                textView.setWeekText(DateTimeUtil.formatTimeOrDate(hours[i].time ?: 0))
                textView.setIsToday(false)
            }
            textView.setCollapsed(collapsed)
            // This call comes after the earlier setIsToday calls, so the final highlight follows
            // selectedIndex rather than whether i is 0.
            textView.setIsToday(selectedIndex == i)
            textView.setDateText("Test2")
            textView.setTextColors(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.trend_text,
                    null
                ),
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.trend_text,
                    null
                )
            )
            textView.setDayIconDrawable(
                WeatherIconUtils.getWeatherDrawable(
                    context,
                    hours[i].weatherStateId,
                    hours[i].weatherStateDay ?: true
                )
            )
            // The chart gets both three-value windows, the rounded temperature labels and the
            // shared max/min as its axis. unit!! throws when no unit was supplied, and after it
            // unit is smart-cast to non-null for the second label.
            chartView.setData(
                getNeighborValues(temperatures, i),
                getNeighborValues(feelsLikeValues, i),
                unit!!.getLongTemperatureText(
                    context,
                    hours[i].temp?.toInt() ?: 0
                ),
                unit.getLongTemperatureText(
                    context, hours[i].feelsLike?.toInt() ?: 0
                ),
                maxTemp.toFloat(),
                minTemp.toFloat(),
                0.0f,
                (hours[i].windSpeed.toString() + " km/h"),
                100.0f,
                0.0f
            )
            if (i == itemCount - 1) {
                chartView.setColors(
                    AppColors.white,
                    AppColors.accent,
                    AppColors.accent,
                    AppColors.accent
                )
            } else {
                chartView.setColors(
                    AppColors.white,
                    AppColors.accent,
                    AppColors.accent,
                    AppColors.accent
                )
            }
            textView.setDayIconDrawable(
                WeatherIconUtils.getWeatherDrawable(
                    context,
                    hours[i].weatherStateId,
                    hours[i].weatherStateDay ?: true
                )
            )
            // The click handler logs an event, then selects the hour using the holder's position
            // at click time. That position stays correct even if the item has moved since bind.
            textView.setOnClickListener {
                EventUtil.sendEvent(
                    context,
                    "details_random_time"
                )
                selectHour(bindingAdapterPosition, -1)
            }
        }

        init {
            // The item view is linked to the adapter's trendParent and to this holder's chart view
            // once per holder, not on every bind.
            textView.setParent(trendParent)
            textView.setChartItemView(chartView)
        }
    }
}

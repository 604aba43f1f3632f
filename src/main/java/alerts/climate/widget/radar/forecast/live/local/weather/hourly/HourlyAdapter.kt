/*
 * Binds hourly forecast entries to ConditionBinding rows, showing time, temperature, description,
 * humidity, weather icon and wind speed. list supplies the rows that are shown. fullList is only
 * searched on a click, to find the tapped entry's index for the details screen.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.hourly

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.utils.DateTimeUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons as WeatherIconUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConditionBinding
import com.bumptech.glide.Glide
import settings.AppSettings

class HourlyAdapter(private val fullList: List<Hourly>, private val list: List<Hourly>, private val useNow: Boolean, private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once when the adapter is built, so a unit change takes effect only with a new adapter;
     * getInstance must return non-null here.
     */
    private val tempUnit = AppSettings.getInstance(context)!!.getTemperatureUnit()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HourlyAdapter.ViewHolder) {
            val h = list[position]
            val binding = holder.binding
            // Row 0 reads "now" only when useNow is set; otherwise the time is formatted, and a
            // missing time is treated as 0.
            val label = if (position == 0 && useNow) context.getString(R.string.now) else DateTimeUtil.formatHourLabel(h.time ?: 0, context)
            binding.labelFour.text = label
            // temp must be non-null; it is passed to the unit formatter as an Int.
            val tempShort = tempUnit.getShortTemperatureText(context, h.temp!!.toInt())
            binding.labelThree.text = tempShort
            binding.labelFive.text = h.description
            binding.labelOne.text = h.humidity.toString() + "%"
            Glide.with(context)
                    .load(WeatherIconUtils.getWeatherIconRes(h.weatherStateId, h.weatherStateDay ?: true))
                    .into(binding.imageView)
            binding.labelTwo.text = h.windSpeed.toString() + " km/h"
            binding.root.setOnClickListener {
                EventUtil.sendEvent(context, "hourly_random_time")
                // indexOf gives the first matching position in fullList, or -1 if the entry is
                // absent.
                NavigationHelper.openDetailsAt(binding.root.context, fullList.indexOf(h))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = ConditionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ConditionBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

/*
 * Shows one row per hourly forecast entry, but only when a WeatherNew is present: with a null
 * weather it reports zero items even if hours is not empty. Each bind launches a coroutine on the
 * supplied scope. The coroutine builds the label, temperature text, humidity text and icon on
 * Dispatchers.Default, then switches to Dispatchers.Main to write them into the row's views.
 * Temperature text uses a unit read lazily from AppSettings on the first bind.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main.adapter

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.utils.DateTimeUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons as WeatherIconUtils
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InfoRowBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.AppSettings

class HourlyAdapter(
    context: Context,
    private val weather: WeatherNew?,
    val hours: List<Hourly>,
    private val scope: CoroutineScope
) : RecyclerView.Adapter<HourlyAdapter.HourlyViewHolder>() {
    /**
     * Created on first access, so AppSettings is looked up only once a row is bound, using the
     * context captured from the constructor.
     */
    val appSettings by lazy { AppSettings.getInstance(context) }
    /**
     * Read once and cached for the adapter's lifetime, so a unit change in settings shows only in
     * a newly created adapter.
     */
    val temperatureUnit by lazy { appSettings!!.getTemperatureUnit() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_today, parent, false)
        return HourlyViewHolder(itemView)
    }

    override fun getItemCount(): Int = if (weather != null) hours.size else 0

    override fun onBindViewHolder(holder: HourlyViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class HourlyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = InfoRowBinding.bind(itemView)
        /**
         * Holds the coroutine from the last bind so that a recycled holder can cancel it before
         * starting a new one.
         */
        private var job: Job? = null

        fun bind(position: Int) {
            // Cancelling first stops an older bind for a previous position from finishing later
            // and overwriting the current row.
            job?.cancel()
            job = scope.launch(Dispatchers.Default) {
                // Position 0 gets the "now" string resource. Any later position is formatted from
                // its time, with a null time becoming 0.
                hours[position]?.let { h ->
                    val content = if (position == 0) {
                        itemView.context.getString(R.string.now)
                    } else {
                        DateTimeUtil.formatHourLabel(h?.time ?: 0, itemView.context)
                    }
                    // A null temp becomes 0, and toInt truncates toward zero, so 21.7 is shown as
                    // 21 in the chosen unit's short text.
                    val temp = temperatureUnit.getShortTemperatureText(itemView.context, (h?.temp ?: 0).toInt())
                    val humidityText = "${h.humidity}%"
                    val img =
                        WeatherIconUtils.getWeatherDrawable(
                            itemView.context,
                            h?.weatherStateId,
                            h?.weatherStateDay ?: true
                        )
                    // Views are written only on the main thread, and all four values are computed
                    // before the switch so the main-thread work is just assignment.
                    withContext(Dispatchers.Main) {
                        binding.detailText.text = content
                        binding.titleText.text = temp
                        binding.subtitleText.text = humidityText
                        binding.icon.setImageDrawable(img)
                    }
                }
            }
        }
    }
}

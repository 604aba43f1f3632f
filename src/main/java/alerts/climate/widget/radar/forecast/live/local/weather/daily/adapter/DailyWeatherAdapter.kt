/*
 * Displays a fixed list of Hourly entries as rows showing time, weather icon, temperature and
 * humidity. Each bind starts a coroutine on the IO dispatcher that formats the values and picks
 * the icon, then sets them on the row's views from the main thread. Each holder keeps its last job
 * and cancels it before starting a new one, so a recycled row only shows its latest item. The
 * temperature unit is read from AppSettings once, on first use, and kept for the adapter's
 * lifetime.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.daily.adapter

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.TemperatureUnit
import alerts.climate.widget.radar.forecast.live.local.weather.utils.DateTimeUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import settings.AppSettings

class DailyWeatherAdapter(context: Context, weatherList: List<Hourly>) :
    RecyclerView.Adapter<DailyWeatherAdapter.ViewHolder?>() {

    private val hourlyList = weatherList

    val service by lazy { AppSettings.getInstance(context) }
    /**
     * Lazy, so the unit is first read during the first bind's IO coroutine; later changes to the
     * setting are not picked up by this adapter.
     */
    val temperatureUnit: TemperatureUnit by lazy { service!!.getTemperatureUnit() }

    override fun getItemCount(): Int {
        return hourlyList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_daily_weather, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes hourlyList directly, so the row order matches the list order.
        holder.bind(hourlyList[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val timeText: TextView = itemView.findViewById(R.id.txtTime)
        private val weatherIcon: ImageView = itemView.findViewById(R.id.imgWeather)
        private val temperatureText: TextView = itemView.findViewById(R.id.tvTemp)
        private val humidityText: TextView = itemView.findViewById(R.id.txtHumidity)
        /**
         * Job of the latest bind, kept so a rebind can cancel the previous one.
         */
        private var bindJob: Job? = null

        @SuppressLint("SetTextI18n")
        fun bind(weather: Hourly) {
            val context = itemView.context

            // Prepare texts and icon in the background, then apply them on the main thread
            bindJob?.cancel()
            bindJob = CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {

                val time = DateTimeUtil.formatHour12(weather.time!!)
                val temperature = temperatureUnit.getShortTemperatureText(
                    context, weather.temp!!.toInt()
                )
                // For example, a humidity of 65 becomes "65%".
                val humidity = "${weather.humidity}%"

                // A null weatherStateDay counts as daytime.
                val icon = WeatherIcons.getWeatherDrawable(context, weather.weatherStateId, weather.weatherStateDay ?: true)

                // The views are only changed here, on the main thread, after all values have been
                // prepared.
                launch(Dispatchers.Main) {
                    timeText.text = time
                    temperatureText.text = temperature
                    humidityText.text = humidity
                    weatherIcon.setImageDrawable(icon)
                }
            }
        }
    }
}

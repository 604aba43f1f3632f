/*
 * Shows up to eight daily forecast rows from one weather snapshot. Each bind starts a coroutine in
 * the given scope. That coroutine formats the date, wind speed and temperatures and picks the icon
 * off the main thread, then switches to the main thread to set the row's views. The unit settings
 * are read lazily once and kept for the adapter's life, so later changes to them are not seen by
 * this adapter.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main.adapter

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.SpeedUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.TemperatureUnit
import alerts.climate.widget.radar.forecast.live.local.weather.utils.DateTimeUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons as WeatherIconUtils
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.AppSettings

class DailyAdapter(
    context: Context,
    val weather: WeatherNew?,
    private val scope: CoroutineScope
) : androidx.recyclerview.widget.RecyclerView.Adapter<DailyAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_daily, parent, false)
        return ViewHolder(view)
    }

    /**
     * Counts only the first eight entries, or fewer if the list is shorter, so ten days give 8. A
     * null snapshot or null list gives 0.
     */
    override fun getItemCount(): Int = weather?.let { it.dailyList?.take(8)?.size } ?: 0


    val settings: AppSettings? by lazy {
        AppSettings.getInstance(context)
    }

    /**
     * Needs settings to be non-null. It is first resolved from inside a bind coroutine on the IO
     * dispatcher.
     */
    val temperatureUnit: TemperatureUnit by lazy { settings!!.getTemperatureUnit() }

    val speedUnit: SpeedUnit by lazy { settings!!.getSpeedUnit() }

    inner class ViewHolder(itemView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        private val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        private val imgWeather: ImageView = itemView.findViewById(R.id.imgWeather)
        private val tvWindSpeed: TextView = itemView.findViewById(R.id.tvWindSpeed)
        private val tvMaxTemperature: TextView = itemView.findViewById(R.id.tvMaxTemperature)
        private val tvMinTemperature: TextView = itemView.findViewById(R.id.tvMinTemperature)

        /**
         * Tracks the load for the row's current binding. It is cancelled on rebind, so a slower
         * earlier load cannot write an older day into a reused row.
         */
        private var job: Job? = null

        fun bind(position: Int) {
            job?.cancel()
            job = scope.launch(Dispatchers.IO) {
                val context = itemView.context
                weather?.apply {
                    // The position is below the capped count, so it falls within the list. The
                    // entry and every field used below must be non-null.
                    val daily = dailyList!![position]!!
                    val dateText = DateTimeUtil.formatLongDate(daily.time!!).capitalize()
                    val windSpeedText =
                        speedUnit.getSpeedText(context, daily.windSpeed!!.toFloat())
                    val maxTemperatureText =
                        temperatureUnit.getShortTemperatureText(context, daily.tempMax!!.toInt())
                    val minTemperatureText =
                        temperatureUnit.getShortTemperatureText(context, daily.tempMin!!.toInt())
                    // A null day or night flag is treated as day when choosing the icon.
                    val drawable = WeatherIconUtils.getWeatherDrawable(
                        context, daily.weatherStateId, daily.weatherStateDay ?: true
                    )
                    withContext(Dispatchers.Main) {
                        tvDate.text = dateText
                        tvWindSpeed.text = windSpeedText
                        tvMaxTemperature.text = maxTemperatureText
                        tvMinTemperature.text = minTemperatureText
                        imgWeather.setImageDrawable(drawable)
                    }
                }
            }
        }
    }
}

/*
 * Fills the main screen's hourly section for the given weather data. On each bind it cancels any
 * earlier load, builds a HourlyAdapter from at most the first 24 hourly entries off the main
 * thread, and shows it in a horizontal list. It also sets up the five-day view to log an event and
 * show an interstitial before opening the hourly forecast. The holder's coroutine scope is passed
 * on to the adapter.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.HourlyAdapter
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HourlyViewHolder(parent: ViewGroup, private val scope: CoroutineScope) :
    SimpleWeatherHolder(LayoutInflater.from(parent.context).inflate(R.layout.container_main_hourly, parent, false)) {

    private val fiveDayView: View = itemView.findViewById(R.id.view5Days)
    private val hourlyRecycler: RecyclerView = itemView.findViewById(R.id.rvTodayForecast)

    private var adapter: HourlyAdapter? = null
    private var loadJob: Job? = null

    override fun onBindView(context: Context?, wn: WeatherNew?, activity: Activity?, timestamp: Long) {
        super.onBindView(context, wn, activity, timestamp)
        // A null context skips the load entirely, leaving the views as they were.
        context ?: return

        // Cancelling first stops a load started by an earlier bind of this recycled holder before
        // the new one begins.
        loadJob?.cancel()
        loadJob = scope.launch {
            try {
                val weather = wn ?: return@launch
                val hourly = weather.hourlyList ?: return@launch
                // take(24) keeps fewer entries when the list is shorter, so 10 hours give a
                // 10-item adapter.
                adapter = withContext(Dispatchers.IO) {
                    // Chỉ lấy 24 giờ
                    HourlyAdapter(context, weather, hourly.take(24).toMutableList(), scope) // Tái tạo adapter mới
                }
                hourlyRecycler.adapter = adapter
                // Horizontal and not reversed, so the earliest hour sits at the left.
                hourlyRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The listener is replaced on every bind so it uses this bind's context and
                // activity.
                fiveDayView.setOnClickListener {
                    showHourlyInterstitial(context, activity, it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showHourlyInterstitial(context: Context, activity: Activity?, view: View) {
        EventUtil.sendEvent(context, "main_hourly_96h")
        // Needs a non-null activity, and navigation happens only in the callback.
        SupremoAdFacade.showInter(activity!!, "Weather-2_Interstitial_1668177839804") {
            NavigationHelper.openHourlyForecast(activity)
        }
    }
}

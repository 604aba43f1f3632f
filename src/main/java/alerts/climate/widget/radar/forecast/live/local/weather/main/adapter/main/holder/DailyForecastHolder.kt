/*
 * Shows the daily forecast card. Each bind builds a new DailyAdapter from the weather data and the
 * holder's scope, then attaches it with a vertical LinearLayoutManager. It also wires the footer
 * to open the 16-day screen. The footer click first sends an event, then shows an interstitial and
 * navigates only in that callback, and only when an Activity was passed.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.DailyAdapter
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import alerts.climate.widget.radar.forecast.live.local.weather.utils.sendEvent
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HourlyListBinding
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import kotlinx.coroutines.CoroutineScope

class DailyForecastHolder(
    parent: ViewGroup,
    private val scope: CoroutineScope
) : SimpleWeatherHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.container_main_daily, parent, false)
) {
    private val binding = HourlyListBinding.bind(itemView)

    /**
     * Replaced on every bind rather than updated, so the list always reflects the latest
     * WeatherNew passed in.
     */
    private var dailyAdapter: DailyAdapter? = null

    override fun onBindView(context: Context?, weatherNew: WeatherNew?, activity: Activity?, time: Long) {
        super.onBindView(context, weatherNew, activity, time)
        if (context == null) return
        // The holder's scope is passed down, so the inner adapter's row coroutines run in that
        // same scope.
        dailyAdapter = DailyAdapter(context, weatherNew, scope)
        binding.recyclerView.adapter = dailyAdapter
        // A new layout manager on every bind discards any scroll position the inner list had.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.footerLabel.setOnClickListener {
            context.sendEvent("main_daily_16d")
            // With a null activity the click only sends the event, since both the interstitial and
            // the navigation need an Activity.
            if (activity != null) {
                // Show the interstitial, then open the 16-day forecast
                SupremoAdFacade.showInter(activity, "Weather-2_Interstitial_1668177839804") {
                    // Requests 16 days and forwards the time value this bind received.
                    NavigationHelper.openDailyWeather(activity, 16, time)
                }
            }
        }
    }
}

/*
 * Fills the air-quality card. It shows the AQI number and its text label on an arc progress view
 * with gradient colors, then animates the arc to the AQI percentage. It also makes the primary
 * label open the air-pollution screen. The base class stores the context first, and the bind
 * returns early on a null context, so nothing is drawn or wired in that case.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.ArcGradient
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import alerts.climate.widget.radar.forecast.live.local.weather.utils.sendEvent
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.AirPollution
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.binding.ArcProgressBinding2
import kotlinx.coroutines.CoroutineScope

class AirPollutionHolder(parent: ViewGroup, private val scope: CoroutineScope) : SimpleWeatherHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.container_main_air_pollution, parent, false)
) {
    private val binding = ArcProgressBinding2.bind(itemView)
    override fun onBindView(context: Context?, weatherNew: WeatherNew?, activity: Activity?, time: Long) {
        super.onBindView(context, weatherNew, activity, time)
        if (context == null) return
        // When weatherNew or its airPollution is null, a fixed placeholder AirPollution is used so
        // the card and its click still work. Its values are shown as if they were real data.
        val apm = weatherNew?.airPollution ?: AirPollution(
            0, 0, 1, 10.0,
            10.0,
            10.0,
            10.0,
            10.0,
            10.0,
            10.0,
            10.0
        )
        //color
        val gradientArc = ArcGradient()
        // Colors and stop positions come from the same ArcGradient instance and are passed
        // together, so they must stay matched in length and order.
        val gcolors = gradientArc.colors(itemView.context)
        val gpositions = gradientArc.positions()
        binding.progressView.setText(apm.aqi.toString())
        binding.progressView.setTitle(apm.getTextAqi(itemView.context))
        binding.progressView.setGradientColors(gcolors, gpositions)
        binding.progressView.setProgress(apm.getAqiPercent())
        binding.progressView.setArcBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.item_background_card)
        )
        // The same percentage from getAqiPercent is passed to both setProgress and
        // animateProgress.
        binding.progressView.animateProgress(apm.getAqiPercent())

        // The listener captures apm, so a click opens the screen with this bind's data, fallback
        // included. An analytics event is sent before navigating, and rebinding replaces the
        // listener.
        binding.primaryLabel.setOnClickListener {
            context.sendEvent("main_air_view")
            NavigationHelper.openAirPollution(itemView.context, apm)
        }
    }
}

package alerts.climate.widget.radar.forecast.live.local.weather.ui.widget

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.content.Context
import androidx.core.content.ContextCompat

/**
 * The colours of the air-quality arc (also called AirColorHelper), from good to very poor, and
 * where along the arc each one sits.
 */
class ArcGradient {
    fun colors(context: Context): IntArray = intArrayOf(
        ContextCompat.getColor(context, R.color.aqi_good),
        ContextCompat.getColor(context, R.color.aqi_fair),
        ContextCompat.getColor(context, R.color.aqi_moderate),
        ContextCompat.getColor(context, R.color.aqi_poor),
        ContextCompat.getColor(context, R.color.aqi_very_poor)
    )

    fun positions(): FloatArray = floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)
}

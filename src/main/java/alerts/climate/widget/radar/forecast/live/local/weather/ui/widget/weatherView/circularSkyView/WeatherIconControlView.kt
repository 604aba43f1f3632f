package alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.weatherView.circularSkyView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the circular sky, its stars and the weather icon stacked on one another.
 */
class WeatherIconControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)

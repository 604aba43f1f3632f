package gate

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import android.content.Context

/**
 * Open (enabled) while the app shows ads, that is while the user has not bought the ad-free
 * version.
 */
class AdGate(context: Context) {
    val isEnabled: Boolean
        get() = !WeatherFlow.isAdFree()
}

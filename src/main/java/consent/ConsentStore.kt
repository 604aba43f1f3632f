package consent

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import android.content.Context

/**
 * Keeps the user's answer to the location consent.
 */
object ConsentStore {
    fun setDeclined(declined: Boolean) {
        WeatherFlow.getInstance()?.getSharedPreferences("consent", Context.MODE_PRIVATE)
            ?.edit()?.putBoolean("declined", declined)?.apply()
    }
}

package settings

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PayWallEnum
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import android.content.Context

/**
 * Gate of a feature the user opts into (the horoscope notifications): enable() opens it and it
 * stays open. isPremium() is the purchase state that WeatherFlow mirrors from billing; opening the
 * gate grants no premium.
 */
class PremiumGate(context: Context) {

    interface Callback {
        fun onAccepted()
        fun onCancelled()
    }

    private val prefs = context.getSharedPreferences("premium_gate", Context.MODE_PRIVATE)

    fun isPremium(): Boolean = WeatherFlow.isPremium()

    fun isEnabled(): Boolean = prefs.getBoolean(KEY_ENABLED, false)

    fun enable() = prefs.edit().putBoolean(KEY_ENABLED, true).apply()

    /**
     * Premium users are accepted. Others get the paywall, and the callback hears a cancel: nothing
     * is bought yet (a purchase there stores premium and restarts the app).
     */
    fun purchase(callback: Callback, activity: GeoActivity) {
        if (isPremium()) return callback.onAccepted()
        NavigationHelper.openPaywall(activity, PayWallEnum.UNKNOWN, null)
        callback.onCancelled()
    }

    private companion object {
        const val KEY_ENABLED = "enabled"
    }
}

package startup

import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import android.content.Context

object StartupHelper {
    /** Records that the home screen was opened because no location was stored yet. */
    fun onMainActivityStarted(context: Context) {
        EventUtil.sendEvent(context, "main_activity_started_no_location")
    }
}

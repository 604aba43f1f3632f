package alerts.climate.widget.radar.forecast.live.local.weather.background.polling

import android.content.Context

/**
 * Switches the background weather polling on or off after a settings change. Switching it on
 * polls at once (PollingManager posts the update of the stored weather); repeating the poll is
 * the polling job's.
 */
object PollingScheduler {
    fun updateSchedule(context: Context, enabled: Boolean) {
        if (enabled) {
            PollingManager(context).poll()
        }
    }
}

/*
 * Shows a precipitation popup when a day alarm fires, but only while alarms are enabled. The
 * stored Daily is found by the time carried in the intent, the current location's weather is
 * refreshed, and then the popup opens.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.settings.alarm_weather

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.WeatherPopup
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import settings.AppSettings

class PrecipitationAlarmReceiver : BroadcastReceiver() {

    private fun getDailyFromIntent(context: Context?, intent: Intent?): Daily? {
        val prefs = context?.let { PrefsUtils(it) }
        // A missing extra reads as 0, and that value is then passed to findDailyByTime.
        val id = intent?.getIntExtra("INTENT_ID_DAY", 0)
        return prefs?.findDailyByTime(id)
    }

    private fun showPrecipitationDialog(context: Context?, daily: Daily?) {
        // A day that is not found shows nothing and skips the refresh.
        if (context == null || daily == null) return
        refreshLocationWeather(context)
        WeatherPopup(context, daily)
            .show()
    }

    private fun refreshLocationWeather(context: Context) {
        // A failed refresh is only logged, so the popup still shows.
        try {
            val current = Repository(context, null).currentLocationModel ?: return
            WeatherFlow.updateWeather(current, context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        val settings = context?.let { AppSettings.get(it) }
        // Null settings count as disabled here.
        if (settings?.alarmsEnabled == true) {
            val daily = getDailyFromIntent(context, intent)
            showPrecipitationDialog(context, daily)
        }
    }
}

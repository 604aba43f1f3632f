package alerts.climate.widget.radar.forecast.live.local.weather.settings.alarm_horoscope

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class HoroscopeAlarmReceiver : BroadcastReceiver() {
    /**
     * Target of the horoscope alarms; it does nothing when an alarm is delivered.
     */
    override fun onReceive(context: Context, intent: Intent?) {
    }
}

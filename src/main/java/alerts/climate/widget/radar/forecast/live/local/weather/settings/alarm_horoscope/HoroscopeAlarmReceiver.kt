/*
 * Posts a horoscope notification when a scheduled alarm fires. The receiver keeps the broadcast
 * open and fetches the current sign's horoscope through the repository callback. It then builds
 * the channel and the notification inside that callback, and only after that releases the
 * broadcast.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.settings.alarm_horoscope

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.HoroscopeRepository
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.HoroscopeActivity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class HoroscopeAlarmReceiver : BroadcastReceiver() {
    /**
     * Target of the horoscope alarms: posts today's horoscope of the chosen sign, which opens the
     * horoscope screen.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // goAsync lets the callback outlive onReceive, and the broadcast stays pending until
        // finish is called below, so that call must stay after notify.
        val pendingResult = goAsync()
        HoroscopeRepository(context).getHoroscopeWithScope(Zodiac.getCurrent(context)) { horoscope ->
            val manager = NotificationManagerCompat.from(context)
            // Creating a channel whose id already exists is allowed and only refreshes its name,
            // so this can run on every alarm.
            manager.createNotificationChannel(
                NotificationChannelCompat.Builder("HOROSCOPE", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName(context.getString(R.string.horoscope)).build()
            )
            val open = Intent(context, HoroscopeActivity::class.java)
            // The fixed id 234 makes each new post replace the previous horoscope notification.
            // The text is null when period 0 is missing.
            manager.notify(
                234, NotificationCompat.Builder(context, "HOROSCOPE")
                    .setSmallIcon(horoscope.zodiacSign.iconRes)
                    .setContentTitle(context.getString(horoscope.zodiacSign.nameRes))
                    .setContentText(horoscope.getPeriod(0)?.getPersonalDescription())
                    .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
                    .setAutoCancel(true)
                    .build()
            )
            pendingResult.finish()
        }
    }
}

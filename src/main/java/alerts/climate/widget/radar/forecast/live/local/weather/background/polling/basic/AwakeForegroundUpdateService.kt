package alerts.climate.widget.radar.forecast.live.local.weather.background.polling.basic

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.background.polling.PollingManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat

/**
 * Polls once in the foreground (PollingManager sends the stored weather of the current location to
 * the update receiver, which refreshes the ongoing notification), then stops. Started by
 * NavigationHelper.startAwakeService and by the PollingScheduler's hourly alarm.
 */
class AwakeForegroundUpdateService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(
                    "background",
                    WeatherFlow.getChannelName(this, "background"),
                    NotificationManager.IMPORTANCE_MIN
                )
            )
        }
        startForeground(
            2,
            NotificationCompat.Builder(this, "background")
                .setSmallIcon(R.drawable.ic_stat_noti_weather)
                .setContentTitle(WeatherFlow.getChannelName(this, "background"))
                .build()
        )
        PollingManager(this).poll()
        @Suppress("DEPRECATION")
        stopForeground(true)
        stopSelf(startId)
        return START_NOT_STICKY
    }
}

package alerts.climate.widget.radar.forecast.live.local.weather.background.polling

import alerts.climate.widget.radar.forecast.live.local.weather.remoteviews.presenter.notification.NotificationPresenter
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.SystemClock

/**
 * Keeps the ongoing weather notification as the settings say. While notifications are on, the
 * awake service polls at once (posting or refreshing the notification) and then every hour; when
 * they are off, or a caller passes false, the repeat is cancelled and the notification removed.
 */
object PollingScheduler {
    fun updateSchedule(context: Context, enabled: Boolean) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val serviceIntent = NavigationHelper.createAwakeServiceIntent(context)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pollIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            PendingIntent.getForegroundService(context, 0, serviceIntent, flags)
        else
            PendingIntent.getService(context, 0, serviceIntent, flags)
        if (enabled && NotificationPresenter.isNotificationEnabled(context)) {
            NavigationHelper.startAwakeService(context)
            alarmManager.setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR,
                AlarmManager.INTERVAL_HOUR,
                pollIntent
            )
        } else {
            alarmManager.cancel(pollIntent)
            NotificationPresenter.cancelNotification(context)
        }
    }
}

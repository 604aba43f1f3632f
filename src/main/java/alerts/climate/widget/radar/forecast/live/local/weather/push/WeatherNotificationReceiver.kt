/*
 * Turns a scheduled broadcast into the daily weather notification. onReceive parses the JSON in
 * the "notification" extra into a WeatherNotification and makes sure the channel exists. It then
 * builds collapsed and expanded custom views and a tap intent that opens SplashActivity, logs an
 * analytics event, and posts the result under a fixed notification id. The hour in
 * notification.time and a title comparison against the undefined_title string decide both the tap
 * extras and the event name.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.push

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.splash.SplashActivity
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import views.WeatherCollapsedView
import views.WeatherExpandedView

class WeatherNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(appContext: Context?, intent: Intent?) {
        // Without the extra, the broadcast is ignored and no notification is shown.
        val data = intent?.getStringExtra("notification") ?: run {
            return
        }
        // Gson throws on malformed JSON, so the extra must be what createPendingIntent in
        // WeatherNotificationsWorker serialises.
        val notification = Gson().fromJson(data, WeatherNotification::class.java)
        if (appContext != null) {
            // Id 233 is cleared here and reposted below with the same id, so this receiver keeps
            // at most one weather notification visible.
            NotificationManagerCompat.from(appContext).cancel(233)
            // On API 26+ the channel must exist before notify, because the builder below targets
            // the DAILY_WEATHER id registered here.
            createWeatherChannel(appContext)
            val resultIntent = Intent(appContext, SplashActivity::class.java)
            resultIntent.putExtra(
                "notification_action",
                if (notification.title == appContext.getString(R.string.undefined_title)) "undefined" else "forecast"
            )
            // Hour 7 marks the morning notification, and any other hour, such as 19, reports
            // false.
            resultIntent.putExtra("notification_time_is_morning", notification.time.first == 7)

            // Every post shares request code 0, so FLAG_UPDATE_CURRENT swaps in the latest extras,
            // and FLAG_ONE_SHOT lets the intent fire only once.
            val resultPendingIntent: PendingIntent = PendingIntent.getActivity(
                appContext,
                0,
                resultIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // A missing weatherImage is passed as 0 to both views.
            val collapsedView = WeatherCollapsedView(
                appContext,
                notification.title,
                notification.description,
                notification.weatherImage ?: 0
            )
            val expandedView = WeatherExpandedView(
                appContext,
                notification.title,
                notification.description,
                notification.weatherImage ?: 0
            )

            val weatherNoti =
                NotificationCompat.Builder(appContext, "DAILY_WEATHER").setSmallIcon(R.drawable.ic_stat_noti_weather)
                    .setContentTitle(notification.title)
                    .setContentText(notification.description).setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(collapsedView.view).setCustomBigContentView(expandedView.view)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(resultPendingIntent)

            // The undefined-title check comes first, so a no-location notification at hour 7
            // counts as nolocation rather than morning. Hours other than 7 and 19 fall to the else
            // branch.
            val event = when {
                notification.title == appContext.getString(R.string.undefined_title) -> "weather_notification_nolocation_received"
                notification.time.first == 7 -> "weather_notification_morning_received"
                notification.time.first == 19 -> "weather_notification_evening_received"
                else -> ""
            }
            EventUtil.sendEvent(appContext, event)

            NotificationManagerCompat.from(appContext).notify(233, weatherNoti.build())
        }
    }

    companion object

    private fun createWeatherChannel(context: Context) {
        // Create the NotificationChannel, only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Weather Notifications"
            val descriptionText = "Daily weather notifications"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("DAILY_WEATHER", name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}

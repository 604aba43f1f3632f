/*
 * Turns incoming messaging data messages into weather alert notifications and forwards refreshed
 * push tokens. Messages that carry a "campaignId" key are skipped. Otherwise title, body and cid
 * go to handleWeatherAlerts, which ensures the "WEATHER_ALERTS" channel exists and builds a launch
 * intent tagged with the extras that AlertsManager.logAnalyticsOpen reads later. It then posts a
 * custom-view notification and logs a RECEIVED event.
 */
package weather.alerts

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import alerts.climate.widget.radar.forecast.live.local.weather.R
import androidx.core.app.NotificationCompat
import app.notification.AlertNotification
import app.notification.SmallAlertNotification
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlin.random.Random

class WeatherAlertsService : FirebaseMessagingService() {
    private fun createChannel(
        mContext: Context,
        channelId: String,
        channelName: String,
        channelDescription: String
    ) {
        // Channels exist only from API 26; creating one again with the same id adds no duplicate,
        // so doing it for each message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, channelName, importance)
            mChannel.description = channelDescription
            val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun handleWeatherAlerts(title: String?, body: String?, cid: String?) {
        val appContext = applicationContext
        createChannel(appContext, "WEATHER_ALERTS", "Weather Alerts", "Send weather alerts")

        // This can be null when the package has no launch activity, in which case the extras are
        // skipped.
        val intent = appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)
        intent?.putExtra("is_weather_alert", true)
        intent?.putExtra("weather_alerts_received", true)
        intent?.putExtra("weather_alerts_received_cid", cid)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // A random request code keeps each alert's PendingIntent separate, so an earlier alert's
        // cid extra is not reused.
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                Random.nextInt(),
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        // A null title or body throws here; onMessageReceived catches it, so no notification and
        // no RECEIVED event result.
        val bigAlert = AlertNotification(this, title!!, body!!)
        val smallAlert = SmallAlertNotification(this, title)

        val builder = NotificationCompat.Builder(this, "WEATHER_ALERTS")
            .setSmallIcon(R.drawable.app_icon)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomBigContentView(bigAlert.createRemoteViews())
            .setCustomContentView(smallAlert.createRemoteViews())
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)

        val mNotifyMgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A random id in 0 to 999 usually adds a new notification, but two alerts that draw the
        // same id replace each other.
        mNotifyMgr.notify(Random.nextInt(1000), builder.build())
        // A missing cid is reported as "unkwn", matching the value used on the open path.
        AlertsManager.getOrCreate(appContext).logAnalyticsReceived(cid ?: "unkwn")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            // The key's presence alone marks a campaign, even with an empty value.
            val isPromoCampaign = (remoteMessage.data["campaignId"] != null)
            if (!isPromoCampaign) {
                val title: String? = remoteMessage.data["title"]
                val body: String? = remoteMessage.data["body"]
                val cid: String? = remoteMessage.data["cid"]
                handleWeatherAlerts(title, body, cid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The fetched token is ignored; the one passed to onNewToken is saved once the fetch
        // succeeds.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { _ ->
            val appContext = applicationContext
            AlertsManager.getOrCreate(appContext).saveToken(token)
        }
    }

    companion object
}

/*
 * Builds the custom view for a weather alert notification. createRemoteViews inflates the alert
 * layout, and bindViews fills in the title and body text and makes the learn-more view open the
 * app.
 */
package app.notification

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.widget.RemoteViews
import alerts.climate.widget.radar.forecast.live.local.weather.R

internal class AlertNotification(
    context: Context,
    private val title: String,
    private val body: String
) : NotificationBase(context) {
    /**
     * Wraps the app's launch intent, together with its parent stack, in an immutable PendingIntent
     * with request code 2. A new one is built on every bindViews call.
     */
    private fun buildContentIntent(): PendingIntent? {
        val packageManager = context.packageManager
        val startActivityIntent = packageManager.getLaunchIntentForPackage(
            context.packageName
        )

        return TaskStackBuilder.create(context)
            .addNextIntentWithParentStack(
                startActivityIntent
            )
            .getPendingIntent(
                /* requestCode = */  2,
                /* flags = */        PendingIntent.FLAG_IMMUTABLE
            )
    }

    fun bindViews(remoteView: RemoteViews) {
        remoteView.setTextViewText(R.id.text_precipitation, title)
        remoteView.setTextViewText(R.id.text_precipitation_desc, body)
        remoteView.setOnClickPendingIntent(R.id.text_learn_more, buildContentIntent())
    }

    fun createRemoteViews(): RemoteViews {
        val remoteView = RemoteViews(
            context.packageName,
            R.layout.notification_weather_alerts
        )

        bindViews(remoteView)

        return remoteView
    }
}

/*
 * Compact alert view: it inflates the small layout and fills only the title. It has no body text
 * and no click intent, unlike the full alert notification.
 */
package app.notification

import android.content.Context
import android.widget.RemoteViews
import alerts.climate.widget.radar.forecast.live.local.weather.R

internal class SmallAlertNotification(context: Context, private val title: String) : NotificationBase(context) {
    fun bindViews(remoteView: RemoteViews) {
        remoteView.setTextViewText(R.id.text_precipitation, title)
    }

    fun createRemoteViews(): RemoteViews {
        val remoteView = RemoteViews(
            context.packageName,
            R.layout.notification_weather_alerts_small
        )

        bindViews(remoteView)

        return remoteView
    }
}

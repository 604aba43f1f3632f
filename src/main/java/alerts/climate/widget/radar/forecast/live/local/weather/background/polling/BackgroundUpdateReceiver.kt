package alerts.climate.widget.radar.forecast.live.local.weather.background.polling

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.remoteviews.presenter.notification.NotificationPresenter
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives com.sampledev.geomtricweather.ACTION_UPDATE_WEATHER_IN_BACKGROUND (sent by
 * PollingManager with the location's uid as LOCATION_ID) and posts the ongoing notification with
 * that location's stored weather, while notifications are on.
 */
class BackgroundUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!NotificationPresenter.isNotificationEnabled(context)) return
        val location = WeatherFlow.getInstance()?.getDatabase()?.getWeatherDao()
            ?.getLocation(intent.getLongExtra("LOCATION_ID", 0L)) ?: return
        // The Repository fills the location's weather from the database.
        Repository(context, location)
        NotificationPresenter.sendNotification(context, location)
    }
}

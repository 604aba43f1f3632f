package views

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.content.Context
import android.widget.RemoteViews

/**
 * The collapsed daily weather push: icon, title and the first line of the description.
 * An iconRes of 0 shows no icon.
 */
class WeatherCollapsedView(context: Context, title: String, description: String, iconRes: Int) {
    val view = RemoteViews(context.packageName, R.layout.notification_daily_weather_collapsed).apply {
        setTextViewText(R.id.daily_weather_title, title)
        setTextViewText(R.id.daily_weather_description, description)
        setImageViewResource(R.id.daily_weather_icon, iconRes)
    }
}

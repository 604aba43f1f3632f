package views

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.content.Context
import android.widget.RemoteViews

/**
 * The expanded daily weather push: icon, title and the whole description.
 * An iconRes of 0 shows no icon.
 */
class WeatherExpandedView(context: Context, title: String, description: String, iconRes: Int) {
    val view = RemoteViews(context.packageName, R.layout.notification_daily_weather_expanded).apply {
        setTextViewText(R.id.daily_weather_title, title)
        setTextViewText(R.id.daily_weather_description, description)
        setImageViewResource(R.id.daily_weather_icon, iconRes)
    }
}

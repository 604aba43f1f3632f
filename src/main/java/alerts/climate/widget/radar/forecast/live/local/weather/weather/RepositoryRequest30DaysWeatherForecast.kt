/*
 * Refreshes every widget, then asks the weather service for a 30-day forecast of the repository's
 * stored location, with results going to Request30DaysWeatherCallback.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather

import android.content.Context

import widget.WidgetUpdater

internal fun Repository.request30DaysWeatherForecastTask(
    context: Context, listener: Repository.OnRequestWeatherListener
) {
    WidgetUpdater.updateAllWidgets(context)
    val location = this.locationModel
    // With no stored location, nothing is requested and the listener is never called.
    if (location != null) {
        weatherService.request30DaysForecast(
            context,
            location,
            Request30DaysWeatherCallback(this, location, listener),
            true
        )
    }
}

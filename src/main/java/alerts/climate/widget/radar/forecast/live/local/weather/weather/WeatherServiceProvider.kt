/*
 * Each invocation creates a new WeatherService from the held context rather than returning one
 * shared instance.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather

import alerts.climate.widget.radar.forecast.live.local.weather.weather.service.WeatherService

import android.content.Context

class WeatherServiceProvider(private val context: Context) : () -> WeatherService {
    override fun invoke() = WeatherService(context)
}

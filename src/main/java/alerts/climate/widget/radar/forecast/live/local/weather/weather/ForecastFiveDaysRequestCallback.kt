/*
 * Turns a five-day forecast response into Hourly rows for one location and replaces that
 * location's stored hourly rows with them. It then passes the built list to the listener. On
 * failure it passes the location's stored rows instead, which are whatever the last successful
 * response saved. The database work runs on the calling thread, and only the listener calls are
 * launched on scopeMain.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather

import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.HourlyResponse
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.service.WeatherService
import kotlinx.coroutines.launch

class ForecastFiveDaysRequestCallback(
    private val repository: Repository,
    private val locationModel: LocationModel,
    private val listener: Repository.OnRequestWeatherListener
) : WeatherService.RequestWeatherCallback {

    override fun requestForecast5DaysWeatherSuccess(hourlyResponse: HourlyResponse) {
        val hourlyList = mutableListOf<Hourly>()
        // Deleting first means the stored rows reflect only this response. An empty response list
        // leaves the location with no hourly rows, and the listener receives an empty list.
        repository.database.weatherDao.deleteHourly(locationModel.uid)

        for (hourly in hourlyResponse.list) {
            // weather[0] and first() require a non-empty weather list. City timezone, sunrise and
            // sunset go onto every row; uvIndex and dew point are fixed at 0.0.
            val itemHourly = Hourly(
                locationId = locationModel.uid,
                lat = locationModel.lat,
                lon = locationModel.lon,
                time = hourly.dt,
                timeZone = hourlyResponse.city.timezone,
                weatherState = hourly.weather[0].main,
                weatherStateDay = WeatherIcons.isDayIcon(hourly.weather[0].icon),
                temp = hourly.main.temp,
                humidity = hourly.main.humidity,
                precipitation = hourly.pop,
                windSpeed = hourly.wind.speed,
                visibility = hourly.visibility,
                uvIndex = 0.0,
                sunrise = hourlyResponse.city.sunrise,
                sunset = hourlyResponse.city.sunset,
                weatherStateId = hourly.weather[0].id,
                feelsLike = hourly.main.feelsLike,
                pressure = hourly.main.pressure,
                clouds = hourly.clouds.all,
                dewPoint = 0.0,
                // Rain plus snow volume; null when no rain volume is reported
                precipitationLevel = hourly.rain?.h?.let { it + (hourly.snow?.h ?: 0.0) },
                tempMin = hourly.main.tempMin,
                tempMax = hourly.main.tempMax,
                gust = hourly.wind.gust,
                description = hourly.weather.first().description
            )
            hourlyList.add(itemHourly)
            // Rows are inserted one at a time as they are built. If building a later row throws,
            // the rows already inserted stay stored after the delete above, and the listener is
            // not called.
            repository.database.weatherDao.insertHourly(itemHourly)
        }
        // hourlyList holds the same rows that were stored, in response order.
        repository.scopeMain.launch { listener.requestForecast5DaysWeatherSuccess(hourlyList) }
    }

    override fun requestWeatherFailed() {
        // The cache is read synchronously, before the launch, so the listener gets the rows as
        // they stood when the failure arrived.
        val listCache = repository.database.weatherDao.getHourlyWeather(locationModel.uid)
        repository.scopeMain.launch { listener.requestForecast5DaysWeatherFailed(listCache) }
    }
}

/*
 * Stores a daily forecast response for one location, handling it the same way as
 * Request16DaysWeatherCallback. On success, the location's old daily rows are deleted. Each entry
 * of the response list is then mapped to one Daily row and inserted, so only the newest fetch
 * remains for that uid. Timezone and coordinates come from the response's city, while the location
 * uid comes from the constructor. Both outcomes reach the listener through repository.scopeMain,
 * and success is reported only after all database writes have run.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather

import alerts.climate.widget.radar.forecast.live.local.weather.utils.DateTimeUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.TemperatureUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.DailyResponse
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.service.WeatherService

import kotlinx.coroutines.launch

class Request30DaysWeatherCallback(
    private val repository: Repository,
    private val location: LocationModel,
    private val listener: Repository.OnRequestWeatherListener
) : WeatherService.RequestWeatherCallback {
    /**
     * A failure leaves the stored rows untouched and only notifies the listener, through
     * scopeMain.
     */
    override fun requestWeatherFailed() {
        repository.scopeMain.launch {
            listener.requestWeatherFailed()
        }
    }

    override fun requestForecast16DaysWeatherSuccess(dailyResponse: DailyResponse) {
        super.requestForecast16DaysWeatherSuccess(dailyResponse)
        // Replace the stored daily forecast of this location
        repository.database.weatherDao().deleteDaily(location.uid)
        // Each response entry yields exactly one Daily row. An empty list clears the location's
        // rows and still reports success.
        for (list in dailyResponse.list) {
            val dateTimeUtil = DateTimeUtil
            val utc = dateTimeUtil.addTimezoneOffset(
                list.dt, dailyResponse.city.timezone
            )
            // The first weather entry alone provides the state id, icon category, day flag and
            // description.
            val icId = list.weather[0].id
            val temperatureUtil = TemperatureUtils
            val temperatureMin = temperatureUtil.roundFloatValue(list.temp.min)
            val temperatureMax = temperatureUtil.roundFloatValue(list.temp.max)
            val windSpeed = list.speed
            val iconCategory = WeatherIcons.getIconCategory(list.weather[0].id, true)
            val latitude = dailyResponse.city.coord.lat
            val longitude = dailyResponse.city.coord.lon
            // Rows belong to the location this request was made for.
            val locationId = location.uid
            val dayIcon = WeatherIcons.isDayIcon(list.weather[0].icon)
            val rain = list.rain
            val snow = list.snow
            val pop = list.pop
            val feelsLike = list.feelsLike.day
            // Local time in milliseconds
            val date = (list.dt + dailyResponse.city.timezone) * 1000L
            val temp = temperatureUtil.roundFloatValue(list.temp.day)
            val weatherDes = list.weather[0].description
            val daily = arrayOf(
                Daily(
                    locationId = locationId,
                    weatherStateId = icId,
                    tempMin = temperatureMin,
                    tempMax = temperatureMax,
                    temp = temp,
                    weatherState = iconCategory,
                    weatherDescription = weatherDes,
                    weatherStateDay = dayIcon,
                    windSpeed = windSpeed,
                    timeLocation = date,
                    time = utc,
                    lat = latitude,
                    lon = longitude,
                    rain = rain,
                    snow = snow,
                    pop = pop,
                    tempFeelsDay = feelsLike
                )
            )
            // Rows go in one per call, each spread from a single-element array.
            repository.database.weatherDao().insertDaily(*daily)
        }
        // The listener is notified only once every row of the loop has been inserted.
        repository.scopeMain.launch {
            listener.requestWeatherSuccess()
        }
    }
}

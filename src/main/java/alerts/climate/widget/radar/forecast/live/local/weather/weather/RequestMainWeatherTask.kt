/*
 * Refreshes the weather for the repository's selected location and passes it to a listener.
 * Widgets are refreshed first, then the service is asked for fresh data. On success, this
 * location's cached current, hourly, daily and air-pollution rows are replaced, the listener is
 * called on the main scope, widgets are refreshed again, and precipitation alarms are scheduled.
 * On failure, the cached rows are read back and handed to the listener. The exception is when no
 * air-pollution row is cached and a location is still set: an air-pollution request is then made
 * with a listener built from those cached rows.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather

import alerts.climate.widget.radar.forecast.live.local.weather.settings.alarm_weather.PrecipitationAlarmScheduler
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.AirPollutionModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import alerts.climate.widget.radar.forecast.live.local.weather.weather.service.WeatherService

import android.content.Context

import kotlinx.coroutines.launch

import widget.WidgetUpdater

internal fun requestMainWeatherTask(
    repository: Repository,
    context: Context,
    isNewCurrentLocation: Boolean,
    listener: Repository.OnRequestWeatherListener,
) {
    WidgetUpdater.updateAllWidgets(context)
    // With no selected location, nothing is requested and the listener is never called, though
    // widgets have already been refreshed.
    val location = repository.locationModel ?: return

    // Reuses the language code stored with the cached current weather; this is null when nothing
    // is cached yet for this location.
    val lang = repository.database.weatherDao().getCurrentWeather(location.uid)?.languageCode

    // The alarm flag is set only when this is a new current location.
    repository.weatherService.requestMainWeather(
        withAlarm = isNewCurrentLocation,
        context = context,
        languageCodeTemp = lang,
        locationModel = location,
        callback = object : WeatherService.RequestWeatherCallback {
            override fun requestMainWeatherSuccess(weather: WeatherNew) {
                // All four tables are cleared for this uid before inserting, so rows absent from
                // the new response do not stay next to fresh ones.
                repository.database.weatherDao().deleteCurrentWeather(location.uid)
                repository.database.weatherDao().deleteHourly(location.uid)
                repository.database.weatherDao().deleteDaily(location.uid)
                repository.database.weatherDao().deleteAirPollution(location.uid)

                repository.database.weatherDao().insertCurrentWeather(weather.current!!)
                weather.hourlyList!!.forEach {
                    repository.database.weatherDao().insertHourly(it!!)
                }
                weather.dailyList!!.forEach {
                    repository.database.weatherDao().insertDaily(it!!)
                }
                // Air pollution is optional in the response; it is stored under the location's uid
                // so later reads by that uid find it.
                weather.airPollution?.let {
                    repository.database.weatherDao().insertAirPollution(
                        AirPollutionModel(
                            id = location.uid,
                            timeUpdate = it.timeUpdate,
                            aqi = it.aqi,
                            co = it.co,
                            no = it.no,
                            no2 = it.no2,
                            o3 = it.o3,
                            so2 = it.so2,
                            pm2_5 = it.pm2_5,
                            pm10 = it.pm10,
                            nh3 = it.nh3,
                        )
                    )
                }

                // Only the listener call moves to the main scope; the database work above runs on
                // the thread that invoked the callback.
                repository.scopeMain.launch {
                    listener.requestMainWeatherSuccess(weather, isNewCurrentLocation)
                }
                WidgetUpdater.updateAllWidgets(context)
                // Alarms are scheduled from the freshly received weather, after the cache and
                // widgets are updated.
                PrecipitationAlarmScheduler(context).scheduleFromWeather(weather)
            }

            override fun requestWeatherFailed() {

                // The fallback reads whatever was cached earlier; any of these may be null or
                // empty if this location was never stored.
                val currentModelDb = repository.database.weatherDao().getCurrentWeather(location.uid)
                val hourlyListDb = repository.database.weatherDao().getHourlyWeather(location.uid)
                val dailyListDb = repository.database.weatherDao().getDailyWeather(location.uid)
                val airPollution = repository.database.weatherDao().getAirPollution(location.uid)

                // When no air pollution is cached, the cached rows and the listener go to
                // MainWeatherRequestListener instead of being delivered here.
                if (airPollution == null && repository.locationModel != null) repository.requestAirPollution(
                    context = context,
                    location = repository.locationModel!!,
                    callback = MainWeatherRequestListener(
                        currentModelDb,
                        hourlyListDb,
                        dailyListDb,
                        context,
                        repository,
                        listener,
                    )
                )

                else {
                    // Built only from cached rows, with air pollution converted back to its item
                    // form when present.
                    val weatherNew = WeatherNew(
                        currentModelDb,
                        hourlyListDb,
                        dailyListDb,
                        airPollution?.toItem()
                    )

                    repository.scopeMain.launch {
                        listener.requestMainWeatherSuccess(weatherNew, isNewCurrentLocation)
                    }
                }
            }
        }
    )
}

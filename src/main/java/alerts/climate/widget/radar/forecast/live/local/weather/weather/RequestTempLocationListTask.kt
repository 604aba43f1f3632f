/*
 * Searches for places matching a query and turns each geocoding result into a non-current
 * LocationModel stamped with the current time. The service answers through a callback, and both
 * the failure and the success paths forward to the listener on the main scope. Each name prefers
 * the localized name for the app's language code.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.GeoCoding
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.service.WeatherService

import android.content.Context

import kotlinx.coroutines.launch

import settings.AppSettings

internal fun requestTempLocationListTask(
    repository: Repository,
    context: Context,
    query: String,
    listener: Repository.OnRequestWeatherListener
) {
    // Settings are fetched once, so every result is named using the same language code.
    val appSettings = AppSettings.getInstance(context)
    repository.weatherService.requestLocationList(context, query, object : WeatherService.RequestWeatherCallback {
        override fun requestLocationListFailed() {
            repository.scopeMain.launch {
                listener.requestLocationListFailed()
            }
        }

        override fun requestLocationListSuccess(locationList: GeoCoding) {
            // Results are mapped in service order. An empty result produces an empty list that is
            // still passed to the listener.
            val listLocation = ArrayList<LocationModel>()
            locationList.forEach {
                listLocation.add(
                    LocationModel(
                        country = it.country,
                        // Prefer the name localized to the app language, else the default name
                        name = if (it.localNames?.get(appSettings.language.code) != null) it.localNames[appSettings.language.code] else it.name,
                        lat = it.lat,
                        lon = it.lon,
                        isCurrent = false,
                        stateName = it.stateName ?: "",
                        saveTime = System.currentTimeMillis(),
                    )
                )
            }
            // Delivery is moved to the main scope, matching the failure path.
            repository.scopeMain.launch {
                listener.requestLocationListSuccess(listLocation)
            }
        }
    })
}

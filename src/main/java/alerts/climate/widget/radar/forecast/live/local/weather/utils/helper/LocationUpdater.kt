/*
 * Finds the device's current position, turns it into a place name and stores it as the
 * current-location entry, then refreshes weather for every saved location. requestLocation checks
 * permission, asks the fused location provider for a single fix and reverse-geocodes it. Once it
 * has a locality, it writes the entry through the weather DAO, resets the notification schedule
 * and passes the full location list to requestWeatherForLocations. isFirstLocationDefault reads
 * that same list.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils.helper

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.background.polling.PollingScheduler
import alerts.climate.widget.radar.forecast.live.local.weather.push.WeatherNotificationScheduler
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource

object LocationUpdater {
    /**
     * Returns true when the location list is null or empty, when its first entry's uid is 1, or
     * when anything throws, including the !! on a missing app instance or database. It returns
     * false only for a non-empty list whose first entry has another uid.
     */
    fun isFirstLocationDefault(): Boolean {
        try {
            val database = WeatherFlow.getInstance()?.getDatabase()!!
            val locationList = database.getWeatherDao().getLocationList()
            if (locationList.isNullOrEmpty()) return true
            return (WeatherFlow.getInstance()?.getDatabase()!!.getWeatherDao()
                .getLocationList()[0]).uid == 1L
        } catch (exc: Exception) {
            return true
        }
    }

    fun requestLocation(
        activity: Activity,
        callBackRequest: LocationCallback,
        retry: Boolean = true
    ) {
        // Goes on when either fine or coarse location is granted. With neither granted it returns
        // without doing anything, so no weather refresh happens.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // A new token source is made on each call. Its token goes to getCurrentLocation, and
        // nothing here ever cancels it.
        val builder: CancellationTokenSource = CancellationTokenSource()
        LocationServices.getFusedLocationProviderClient(activity)
            // 100 is the high accuracy priority
            .getCurrentLocation(100, builder.token)
            .addOnSuccessListener { location: Location? ->
                run handleLocation@{
                    var name: String = ""
                    var locality: String
                    // A null fix ends the handler quietly, with no retry.
                    if (location == null) return@handleLocation
                    val geocoder = Geocoder(activity)
                    try {
                        // Asks for at most one address. An empty result leaves locality and name
                        // empty, which leads to the single retry below. Any geocoder exception
                        // also empties locality.
                        val fromLocation = geocoder.getFromLocation(
                            location.getLatitude(), location.getLongitude(), 1
                        )!!
                        if (fromLocation.isEmpty()) {
                            locality = ""
                            name = locality
                        } else {
                            val address = fromLocation[0]
                            // Missing fields fall back to "Unknown". For example, a null locality
                            // with country "France" stores locality "Unknown" and name "France".
                            locality = if (address.getLocality() != null) address.getLocality() else "Unknown"
                            try {
                                name = if (address.countryName != null) address.countryName else "Unknown"
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        locality = ""
                        e.printStackTrace()
                    }
                    try {
                        if (locality.isNotEmpty()) {
                            val database = WeatherFlow.getInstance()?.getDatabase()!!
                            database.getWeatherDao().getLocationList()
                            // Writes the entry with 1 as its first argument, the value
                            // isFirstLocationDefault checks against the first entry's uid. It also
                            // stores the geocoded names, the coordinates and the current time.
                            WeatherFlow.getInstance()?.getDatabase()!!.getWeatherDao().updateCurrentLocation(
                                LocationModel(
                                    1,
                                    name,
                                    locality,
                                    location.getLatitude(),
                                    location.getLongitude(),
                                    true,
                                    "",
                                    System.currentTimeMillis()
                                )
                            )
                            // The notification schedule is reset before weather is requested. The
                            // list passed on is read again after the write, so it reflects the
                            // update just made.
                            WeatherNotificationScheduler(activity).resetSchedule()
                            requestWeatherForLocations(
                                activity, callBackRequest, true, WeatherFlow.getInstance()
                                    ?.getDatabase()!!.getWeatherDao().getLocationList()
                            )
                            return@handleLocation
                        }
                        // No locality resolved, ask for the location again once
                        if (retry) requestLocation(activity, callBackRequest, false)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
            .addOnFailureListener { exc: Exception? -> }
            .addOnCanceledListener { }
    }

    /**
     * Starts one repository request per location and passes requestNewest through. An empty list
     * does nothing. Success and failure both store the returned weather, which may be null, on
     * that LocationModel. Every success also calls PollingScheduler.updateSchedule, so three
     * successful locations update the schedule three times.
     */
    private fun requestWeatherForLocations(
        activity: Activity,
        callBackRequest: LocationCallback,
        requestNewest: Boolean,
        list: List<LocationModel>
    ) {
        if (!list.isEmpty()) {
            for (locationModel in list) {
                Repository(
                    activity, locationModel
                ).requestMainWeather(requestNewest,
                   activity, object : Repository.OnRequestWeatherListener {
                        override fun requestMainWeatherFailed(weatherNew: WeatherNew?) {
                            locationModel.weather = weatherNew
                        }

                        override fun requestMainWeatherSuccess(
                            weatherNew: WeatherNew?, isCache: Boolean
                        ) {
                            locationModel.weather = weatherNew
                            PollingScheduler.updateSchedule(activity, true)
                        }
                    })
            }
        }
    }

    interface LocationCallback
}

/*
 * Reverse-geocodes a device location into a city and country name, stores it as the
 * current-location record and then resets the notification schedule. Each call launches its own
 * coroutine on the IO dispatcher. If geocoding throws an IOException or finds no address, the
 * record is still saved with "Unknown" names.
 */
package alerts.climate.widget.radar.forecast.live.local.weather._ref.location

import alerts.climate.widget.radar.forecast.live.local.weather.db.AppDatabase
import alerts.climate.widget.radar.forecast.live.local.weather.push.WeatherNotificationScheduler
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.content.Context
import android.location.Geocoder
import android.location.Location
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppGeocoder(
    private val context: Context,
    private val database: AppDatabase,
) {
    /**
     * Nothing in this class cancels this scope, so launched jobs are not tied to any caller's
     * lifecycle.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val geocoder = Geocoder(context)

    @Suppress("SpellCheckingInspection")
    fun updateUserLocation(location: Location) {
        scope.launch {
            var cityName = "Unknown"
            var countryName =  "Unknown"

            try {
                // A blocking lookup asking for at most one address, which is why it runs inside
                // the IO coroutine.
                val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)

                if (!addresses.isNullOrEmpty()) {
                    val address = addresses[0]
                    cityName = address.locality ?: "Unknown"
                    countryName = address.countryName ?: "Unknown"
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }


            // This runs whether or not geocoding succeeded. It always uses uid 1 and an empty
            // state name.
            database.getWeatherDao().insertCurrentLocation(
                LocationModel(
                    uid = 1,
                    country = countryName,
                    name = cityName,
                    lat = location.latitude,
                    lon = location.longitude,
                    isCurrent = true,
                    stateName = "",
                    saveTime = System.currentTimeMillis()
                )
            )
            // Called in the same coroutine, so it runs only after the insert call has returned.
            WeatherNotificationScheduler(context).resetSchedule()


        }
    }

}

// Stand-in for the device's geocoder (Robolectric's has no place names): a Robolectric shadow that
// answers Geocoder.getFromLocationName, and getFromLocation (the place nearest a fix, within 50 km),
// from the place list places.tsv beside this file.
// Register it with @Config(shadows = [ShadowPlaceGeocoder::class]).
package location

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.Locale

@Implements(Geocoder::class)
class ShadowPlaceGeocoder {

    /** The places whose name starts with [locationName] (case ignored), at most [maxResults]. */
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        places().filter { it[0].startsWith(locationName.trim(), ignoreCase = true) }
            .take(maxResults)
            .map { (name, latitude, longitude, country) ->
                Address(Locale.US).apply {
                    featureName = name
                    locality = name
                    countryName = country
                    this.latitude = latitude.toDouble()
                    this.longitude = longitude.toDouble()
                }
            }

    /** The known place nearest to the point if it lies within 50 km; none otherwise. */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        places().map { it to distanceKm(latitude, longitude, it[1].toDouble(), it[2].toDouble()) }
            .filter { it.second <= 50 }
            .sortedBy { it.second }
            .take(maxResults)
            .flatMap { getFromLocationName(it.first[0], 1) }

    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val sinLat = Math.sin(Math.toRadians(lat2 - lat1) / 2)
        val sinLon = Math.sin(Math.toRadians(lon2 - lon1) / 2)
        val a = sinLat * sinLat + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * sinLon * sinLon
        return 6371 * 2 * Math.asin(Math.sqrt(a))
    }

    private fun places(): List<List<String>> =
        File(System.getProperty("user.dir"), "stubs/test/location/places.tsv").readLines()
            .filter { it.isNotBlank() && !it.startsWith("#") }
            .map { it.split('\t') }
}

// Stand-in for the device's geocoder (Robolectric's has no place names): a Robolectric shadow that
// answers Geocoder.getFromLocationName from the place list places.tsv beside this file.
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

    private fun places(): List<List<String>> =
        File(System.getProperty("user.dir"), "stubs/test/location/places.tsv").readLines()
            .filter { it.isNotBlank() && !it.startsWith("#") }
            .map { it.split('\t') }
}

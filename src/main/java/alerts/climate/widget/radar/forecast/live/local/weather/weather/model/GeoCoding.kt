/*
 * Models a geocoding lookup result as a list of locations, each carrying country, coordinates,
 * optional localized names and optional state, with JSON keys mapped through Gson's
 * SerializedName.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import java.util.HashMap
import com.google.gson.annotations.SerializedName

/**
 * Extends ArrayList so a top-level JSON array can be read straight into this type.
 */
class GeoCoding : ArrayList<GeoCoding.LocationModelItem>() {

    /**
     * Only localNames and stateName are nullable, so callers must handle null for those two.
     */
    data class LocationModelItem(
        @SerializedName("country") val country: String,
        @SerializedName("lat") val lat: Double,
        @SerializedName("local_names") val localNames: HashMap<String, String>?,
        @SerializedName("lon") val lon: Double,
        @SerializedName("name") val name: String,
        @SerializedName("state") val stateName: String?
    ) {
        override fun toString(): String {
            return "LocationModelItem(country='$country', lat=$lat, localNames=$localNames, lon=$lon, name='$name,  stateName='$stateName')"
        }
    }
}

package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import java.util.HashMap
import com.google.gson.annotations.SerializedName as c_2

/**
 * Is itself the list of matched locations, so no wrapper object is needed; when nothing matches,
 * the list is empty.
 */
class GeoCoding : ArrayList<GeoCoding.LocationModelItem>() {

    /**
     * Only localNames and state may be null; the other fields are never null.
     */
    data class LocationModelItem(
        @c_2("country") val country: String,
        @c_2("lat") val lat: Double,
        @c_2("local_names") val localNames: HashMap<String, String>?,
        @c_2("lon") val lon: Double,
        @c_2("name") val name: String,
        @c_2("state") val stateName: String?
    ) {
        override fun toString(): String {
            return "LocationModelItem(country='$country', lat=$lat, localNames=$localNames, lon=$lon, name='$name,  stateName='$stateName')"
        }
    }
}

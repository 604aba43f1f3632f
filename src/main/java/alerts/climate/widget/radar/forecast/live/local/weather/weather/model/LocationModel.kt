/*
 * Describes a saved place with its coordinates and names. It holds weather data both in a plain
 * field and in a state flow that observers can collect, along with a loading flag.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import kotlinx.coroutines.flow.MutableStateFlow

data class LocationModel(
    var uid: Long = 0L,
    val country: String?,
    var name: String?,
    val lat: Double?,
    val lon: Double?,
    var isCurrent: Boolean,
    val stateName: String,
    val saveTime: Long,
) {
    var weather: WeatherNew? = null


    val weatherStateFlow = MutableStateFlow<WeatherNew?>(null)
    val loadState = MutableStateFlow(false)

    constructor(
        lat: Double,
        lng: Double,
    ) : this(0L, "", "", lat, lng, false, "",System.currentTimeMillis())


    /**
     * Multiplies the popular entry's uid by 111 and sets saveTime to the current clock time.
     */
    constructor(
        locationModel: LocationModelPopular,
    ) : this(
        locationModel.uid * 111,
        locationModel.country,
        locationModel.name,
        locationModel.lat,
        locationModel.lon,
        locationModel.isCurrent,
        locationModel.stateName,
        System.currentTimeMillis()

    )

    /**
     * Matches on uid alone, whereas the generated equals compares every constructor property.
     */
    fun contentEquals(locationModel: LocationModel) = this.uid == locationModel.uid

    override fun toString(): String =
        "LocationModel(uid=$uid, country=$country, name=$name, lat=$lat, lon=$lon, isCurrent=$isCurrent, weather=$weather, state=$stateName)"


}

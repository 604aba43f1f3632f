/*
 * Pairs an optional popular location with an integer view type tag.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

class LocationModelPopularWrapper(
    val locationModelPopular: LocationModelPopular?,
    val viewType: Int
) {

}

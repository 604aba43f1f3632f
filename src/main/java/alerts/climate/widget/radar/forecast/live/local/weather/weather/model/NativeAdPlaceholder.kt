/*
 * Empty marker type with no state or members.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

class NativeAdPlaceholder {
}

/*
 * Models the rows of the location search list: one marker entry for the current location, and a
 * found place whose label joins its state with the localized name of its country code.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.search

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel

import java.util.Locale

sealed class SearchItem {

    object CurrentLocationItem : SearchItem()

    data class LocationItem(
        val place: String,
        private val state: String,
        private val country: String,
        val location: LocationModel
    ) : SearchItem() {

        /**
         * For example, state "Bavaria" and country "DE" give "Bavaria/Germany" in an English
         * locale, and an empty state gives just "Germany".
         */
        val displayName: String
            get() = if (state.isEmpty()) countryName else "$state/$countryName"

        private val countryName: String
            get() = Locale("", country).displayCountry

        override fun toString(): String =
            "Location(place=$place, state=$state, country=$country, location=$location)"
    }
}

/*
 * A mutable token record with checks for whether it is complete and whether it has changed.
 */
package weather.alerts.models

data class TokenSavePayload(
    var uid: String? = null,
    var lang: String? = null,
    var country: String? = null,
    var token: String? = null,
    var lat: Double? = null,
    var lon: Double? = null,
    var appId: String = "WeatherTwo",
    var enabled: Boolean? = null,
) {

    fun isComplete(): Boolean {
        // A null token or country counts as length -1 and fails, so a complete record needs a
        // token over five characters, both coordinates and a country of at least two.
        return (token?.length ?: -1) > 5 && lat != null && lon != null && (country?.length  ?: -1) > 1
    }

    fun isDifferentFrom(other: TokenSavePayload): Boolean {
        // Leaves out uid, lang and appId, so changes only to those don't count as different.
        return (token != other.token || lat != other.lat || lon != other.lon || country != other.country || enabled != other.enabled)
    }
}

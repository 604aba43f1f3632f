/*
 * Gathers fixed strings used for remote calls: base addresses for weather, geocoding, map,
 * horoscope and IP-country services, plus shared query values and an error text.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

object ConstantApi {
    const val baseUrlWeatherApi = "https://api.openweathermap.org/data/2.5/"
    const val baseUrlWeatherPro = "https://pro.openweathermap.org/data/2.5/"
    const val baseUrlWeatherMap = "http://maps.openweathermap.org/maps/2.0/weather/"
    const val baseUrlWeatherGeo = "http://api.openweathermap.org/geo/1.0/"
    const val baseUrlWeatherLocation = "https://api.openweathermap.org/geo/1.0/"
    const val baseUrlHoroscope = "https://api.vedicastroapi.com/v3-json/prediction/"
    const val countryApiUrl = "http://ip-api.com"
    const val apiKeyWeather = "YOUR_OPENWEATHERMAP_API_KEY"
    const val apiUnits = "metric"
    /**
     * A comma-separated list with no spaces, naming the sections a one-call request should leave
     * out.
     */
    const val oneCallExclude = "minutely,hourly,alerts"
    /**
     * Shared error text for the case where a response comes back null.
     */
    const val errorNullMessage = "response is null"

}

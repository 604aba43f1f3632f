/*
 * Runs the app's Retrofit weather, forecast and geocoding services against a local
 * WeatherApiServer and checks the models they decode. Each service reads its base URL from a
 * system property when its field is initialized, so the server, whose apply block calls
 * pointProperties, comes first. The tests call every service synchronously: blockingFirst on the
 * RxJava streams, and runBlocking for the suspend calls. The @After method closes the server.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather

import alerts.climate.widget.radar.forecast.live.local.weather.weather.api.LocationApi
import alerts.climate.widget.radar.forecast.live.local.weather.weather.api.WeatherApi
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import weatherapi.WeatherApiServer

/** The weather API replacement answers the app's Retrofit services, built the way WeatherService builds them. */
@RunWith(RobolectricTestRunner::class)
class WeatherApiTest {
    /**
     * Declared above api, proApi and locationApi because property initializers run top to bottom,
     * and service's System.getProperty(...)!! throws if its property is not yet set.
     */
    private val server = WeatherApiServer().apply { pointProperties() }

    /**
     * Uses a lenient Gson converter and the RxJava2 call adapter, so the interfaces can return
     * Observables that the test blocks on.
     */
    private fun <T> service(property: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(System.getProperty(property)!!)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(type)

    /**
     * Both weather.api.url and weather.pro.url serve WeatherApi: the first answers the current,
     * one-call and air calls, and the second the multi-day forecasts.
     */
    private val api = service("weather.api.url", WeatherApi::class.java)
    private val proApi = service("weather.pro.url", WeatherApi::class.java)
    private val locationApi = service("weather.geo.url", LocationApi::class.java)

    @After
    fun stop() = server.close()

    @Test
    fun answersEveryCallOfTheRefresh() {
        val key = "YOUR_OPENWEATHERMAP_API_KEY"
        // Same place, two unit systems and languages: the imperial temperature must equal the
        // metric one converted within 0.2 (20 °C × 9/5 + 32 = 68 °F), and the descriptions must
        // differ.
        val metric = api.getCurrent("52.52", "13.405", key, "de", "metric").blockingFirst()
        val imperial = api.getCurrent("52.52", "13.405", key, "en", "imperial").blockingFirst()
        assertEquals("Berlin", metric.name)
        assertEquals(metric.main.temp * 9 / 5 + 32, imperial.main.temp, 0.2)
        assertTrue(metric.weather[0].description != imperial.weather[0].description)
        // With minutely, alerts and hourly excluded, only the daily list is checked: 8 days, each
        // with a UV index of at least 0 and sunrise before sunset.
        val oneCall = api.getUvi("52.52", "13.405", key, "de", "metric", "minutely,alerts,hourly").blockingFirst()
        assertEquals(8, oneCall.daily.size)
        assertTrue(oneCall.daily.all { it.uvi >= 0 && it.sunrise < it.sunset })

        val hourly = proApi.getForecast5Days("52.52", "13.405", key, "de", "metric").blockingFirst()
        assertEquals(40, hourly.list.size)
        // Consecutive entries are 10800 s apart, so 40 of them cover 5 days.
        assertEquals(3 * 3600, hourly.list[1].dt - hourly.list[0].dt)
        assertEquals(16, proApi.getForecast16Days("52.52", "13.405", key, "de", "metric").blockingFirst().list.size)
        val days = proApi.getForecast30Days("-33.87", "151.21", key, "de", "metric").blockingFirst()
        assertEquals(30, days.list.size)
        assertEquals("", days.city.name) // nearest known city is far away

        // toModel carries the location's id 7 into the result; the AQI must lie in 1..5 and its
        // percent is 20 per step, so AQI 3 gives 60.
        val air = api.getAirPollutionWeather("28.70", "77.10", key, "en").blockingFirst()
            .toModel(LocationModel(7, "IN", "Delhi", 28.70, 77.10, false, "", 0))
        assertEquals(7L, air.id)
        assertTrue(air.aqi in 1..5 && air.toItem().getAqiPercent() == air.aqi * 20)
    }

    @Test
    fun geocodesByNameAndFindsNothingForUnknownPlaces() = runBlocking {
        val key = "YOUR_OPENWEATHERMAP_API_KEY"
        // With a limit of "5", London yields only GB matches, the first with a Russian local name.
        // The Rx variant resolves Kiev to Kyiv, and an unknown place gives an empty list rather
        // than an error.
        val london = locationApi.getLocationListCoroutine("London", "5", key)
        assertEquals(listOf("GB"), london.map { it.country })
        assertEquals("Лондон", london[0].localNames?.get("ru"))
        assertEquals("Kyiv", locationApi.getLocationList("Kiev", "5", key).blockingFirst()[0].name)
        assertTrue(locationApi.getLocationListCoroutine("Atlantis", "5", key).isEmpty())
    }
}

package alerts.climate.widget.radar.forecast.live.local.weather

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.app.Application
import android.os.Looper
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weatherapi.WeatherApiServer
import java.time.Duration

/**
 * Shared setup of the tests that need places with stored weather: the weather API's replacement
 * server (the other backends pointed at a closed port), and places saved and refreshed as the app
 * does it.
 */
abstract class StoredWeatherTest {
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected val dao get() = WeatherFlow.getInstance()!!.getDatabase().getWeatherDao()

    @After
    fun stopApp() = stopKoin()

    /** Runs the main looper in 100 ms steps of its clock until [done] holds (work also runs on other threads). */
    protected fun runFor(ms: Long, done: () -> Boolean) {
        for (t in 0 until ms step 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Saves the place (the first is the current one) and refreshes its weather as the app does, until [done]. */
    protected fun refreshed(uid: Long, name: String, lat: Double, lon: Double, done: () -> Boolean = { true }): LocationModel {
        val place = LocationModel(uid, "PT", name, lat, lon, uid == 1L, "", 0L)
        dao.insertLocation(place)
        WeatherFlow.updateWeather(place, app)
        runFor(20000) { dao.getDailyWeather(uid).size >= 6 && dao.getHourlyWeather(uid).size >= 5 && done() }
        return place
    }

    protected fun lisbon(done: () -> Boolean = { true }) = refreshed(1L, "Lisbon", 38.72, -9.14, done)

    companion object {
        private lateinit var weather: WeatherApiServer

        @BeforeClass
        @JvmStatic
        fun startServers() {
            listOf(
                "lottie.assets.url", "supremo.api.url", "messaging.api.url", "alerts.api.url",
                "horoscope.api.url"
            ).forEach { System.setProperty(it, "http://127.0.0.1:9/") }
            weather = WeatherApiServer()
            weather.pointProperties()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = weather.close()
    }
}

package alerts.climate.widget.radar.forecast.live.local.weather

import alerts.climate.widget.radar.forecast.live.local.weather.weather.WeatherLocationsRepository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.app.Application
import android.os.Looper
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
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

    /**
     * Saves the places (the first is the current one) and lets the app refresh their weather as it
     * does when it starts: WeatherLocationsRepository refreshes every saved place. Waits until each
     * has the server's eight days stored (its last rows), then until [done].
     */
    protected fun refreshed(vararg names: String, done: () -> Boolean = { true }) {
        names.forEachIndexed { i, name ->
            val (country, lat, lon) = PLACES.getValue(name)
            dao.insertLocation(LocationModel(i + 1L, country, name, lat, lon, i == 0, "", 0L))
        }
        GlobalContext.get().get<WeatherLocationsRepository>()
        runFor(20000) { names.indices.all { dao.getDailyWeather(it + 1L).size == 8 } && done() }
    }

    companion object {
        private lateinit var weather: WeatherApiServer
        private val PLACES = mapOf(
            "Lisbon" to Triple("PT", 38.72, -9.14), "Tokyo" to Triple("JP", 35.68, 139.65),
            "Paris" to Triple("FR", 48.86, 2.35), "Toronto" to Triple("CA", 43.65, -79.38)
        )

        @BeforeClass
        @JvmStatic
        fun startServers() {
            TestUtil.closeServerUrls()
            weather = WeatherApiServer()
            weather.pointProperties()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = weather.close()
    }
}

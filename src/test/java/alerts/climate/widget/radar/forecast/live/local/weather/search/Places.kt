package alerts.climate.widget.radar.forecast.live.local.weather.search

import alerts.climate.widget.radar.forecast.live.local.weather.AdManager
import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.content.Intent
import android.os.Looper
import com.google.android.gms.ads.AdActivity
import com.tordazo.supremo.server.SupremoAdServer
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.tordazo.supremo.supremo.model.LoadState
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import weatherapi.WeatherApiServer
import java.time.Duration

/**
 * Shared by the tests of locations: the weather and ad servers on loopback, places saved as the
 * user had saved them, the ad SDK started as the splash starts it, and a user who closes the
 * full-screen ads the app shows.
 */
object Places {
    val app get() = RuntimeEnvironment.getApplication()
    val dao get() = WeatherFlow.getInstance()!!.getDatabase().getWeatherDao()
    private val servers = mutableListOf<AutoCloseable>()

    fun startServers() {
        TestUtil.closeServerUrls()
        servers += WeatherApiServer().apply { pointProperties() }
        servers += SupremoAdServer().also { System.setProperty("supremo.api.url", it.url) }
    }

    fun stopServers() = servers.onEach { it.close() }.clear()

    /**
     * What a device and the splash give a screen: a clock some time after boot, the ad SDK started.
     */
    fun startApp() {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        AdManager(app).initAds()
        TestUtil.idleUntil(10000) { SupremoAdFacade.statusLiveData.value.let { it != null && it != LoadState.PROGRESS } }
    }

    fun save(vararg places: Triple<String, Double, Double>) = places.forEachIndexed { i, (name, lat, lon) ->
        dao.insertLocation(LocationModel(lat, lon).also { it.uid = i + 1L; it.name = name })
    }

    /** Runs the app (app time and real threads) until [done]; a full-screen ad is closed after a second. */
    fun runUntil(timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            val next = shadowOf(app).peekNextStartedActivity()
            if (next?.component?.className == AdActivity::class.java.name) {
                shadowOf(app).nextStartedActivity
                TestUtil.closeAd(next, afterMs = 1000)
            }
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The next screen the app starts (ads closed on the way). */
    fun nextScreen(): Intent {
        runUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }
}

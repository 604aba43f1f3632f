/*
 * Follows a saved place's weather through WeatherLocationsRepository against the servers Places
 * starts once for the class, and compares what the repository serves with the Room rows behind it.
 * After the start's refresh, a second updateData within three hours must leave the stored hourly
 * rows as they are. Backdating the stored update time past three hours then makes the next
 * updateData fetch again and store new rows. The Koin context that Places.startApp sets up is
 * stopped after each test.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather

import alerts.climate.widget.radar.forecast.live.local.weather.search.Places
import alerts.climate.widget.radar.forecast.live.local.weather.search.Places.dao
import alerts.climate.widget.radar.forecast.live.local.weather.search.Places.runUntil
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** A saved place's weather: fetched from the server into Room, read back, kept 3 hours. */
@RunWith(RobolectricTestRunner::class)
class RefreshTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun savedPlace_isRefreshedIntoTheStore_andTheStoreServesItFor3Hours() {
        Places.startApp()
        Places.save(Triple("Madrid", 40.42, -3.70))
        // the repository refreshes the saved places when it starts
        val repository = GlobalContext.get().get<WeatherLocationsRepository>()
        // The repository refreshes saved places on start, so this polls until the only place has
        // current weather.
        runUntil { repository.getCurrentWeatherList().singleOrNull()?.weather?.current != null }
        val madrid = repository.getCurrentWeatherList().single()
        val weather = madrid.weather!!
        // Id 1 here and the 1 at the end of weather_update_time1 both address Madrid, the only
        // place saved.
        val stored = dao.getCurrentWeather(1L)!!
        assertEquals(stored.temp, weather.current!!.temp)
        // The server's answer for the place produces 40 stored hourly rows.
        assertEquals(40, dao.getHourlyWeather(1L).size)
        assertEquals(dao.getDailyWeather(1L).map { it.time }, weather.dailyList!!.map { it!!.time })
        // Only the range of the AQI is checked (1 to 5), not a particular value.
        assertTrue(weather.airPollution!!.aqi in 1..5)

        fun refresh(location: LocationModel): Long {
            val model = location.copy()
            // updateData is launched on the Main dispatcher, and runUntil drives it until the
            // copy's weather state is set.
            CoroutineScope(Dispatchers.Main).launch { repository.updateData(model) }
            runUntil { model.weatherStateFlow.value != null }
            // The first hourly row's uid shows whether the rows were replaced: a refetch stores
            // rows with higher uids.
            return dao.getHourlyWeather(1L).first().uid
        }
        // within 3 hours the stored rows are served as they are; after them the server is asked again
        // and its answer replaces them
        val firstHour = dao.getHourlyWeather(1L).first().uid
        assertEquals(firstHour, refresh(madrid))
        val prefs = Places.app.getSharedPreferences("SharedPref", Context.MODE_PRIVATE)
        val updated = prefs.getLong("weather_update_time1", 0)
        // Moving the stored update time back by 3 hours and 1 minute puts it just outside the
        // 3-hour window, so the next refresh asks the server again.
        prefs.edit().putLong("weather_update_time1", updated - Duration.ofHours(3).plusMinutes(1).toMillis()).commit()
        assertTrue(refresh(madrid) > firstHour)
    }

    companion object {
        @BeforeClass @JvmStatic fun servers() = Places.startServers()
        @AfterClass @JvmStatic fun stopServers() = Places.stopServers()
    }
}

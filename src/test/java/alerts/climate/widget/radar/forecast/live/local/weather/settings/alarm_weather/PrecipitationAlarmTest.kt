package alerts.climate.widget.radar.forecast.live.local.weather.settings.alarm_weather

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import app.ui.binding.DetailCardBinding
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import settings.AppSettings
import weatherapi.WeatherApiServer
import java.time.Duration

/**
 * The precipitation alarm: a weather refresh sets one alarm per coming forecast day; the alarm
 * shows that day's forecast as a popup over whatever is on screen while alarms are on, and the
 * popup closes from its close button.
 */
@RunWith(RobolectricTestRunner::class)
class PrecipitationAlarmTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val popups get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views

    @After
    fun tearDown() = stopKoin()

    private fun runFor(ms: Long, done: () -> Boolean) {
        for (t in 0 until ms step 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun dayAlarms() = alarmManager.scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.component?.className == PrecipitationAlarmReceiver::class.java.name }

    @Test
    fun refreshSetsDayAlarms_anAlarmShowsItsDay_unlessAlarmsAreOff() {
        val dao = WeatherFlow.getInstance()!!.getDatabase().getWeatherDao()
        val place = LocationModel(1L, "PT", "Lisbon", 38.72, -9.14, true, "", 0L)
        dao.insertLocation(place)
        WeatherFlow.updateWeather(place, app)
        runFor(20000) { dayAlarms().size >= 2 }
        val (first, second) = dayAlarms()

        alarmManager.fireAlarm(first)
        shadowOf(Looper.getMainLooper()).idle()
        val time = shadowOf(first.operation).savedIntent.getIntExtra("INTENT_ID_DAY", 0)
        val day = PrefsUtils(app).findDailyByTime(time)!!
        assertEquals(time, day.time)
        val popup = DetailCardBinding.bind(popups.single())
        assertEquals(day.getTempMaxWithUnits(app), popup.textTen.text.toString())
        assertEquals("- ${day.getPopPercent()}", popup.textFive.text.toString())

        popup.iconOne.performClick()
        assertTrue(popups.isEmpty())

        AppSettings.getInstance(app).alarmsEnabled = false
        alarmManager.fireAlarm(second)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popups.isEmpty())
    }

    companion object {
        private lateinit var weather: WeatherApiServer

        @BeforeClass
        @JvmStatic
        fun servers() {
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

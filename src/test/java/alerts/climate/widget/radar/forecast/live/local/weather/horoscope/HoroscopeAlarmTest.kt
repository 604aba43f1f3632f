/*
 * Schedules the daily horoscope alarm with HoroscopeAlarmScheduler, finds it among the
 * AlarmManager shadow's alarms by its receiver, and fires it to check the notification it posts.
 * The default time zone is moved to about 05:00 local time, so that 08:00 lies ahead on the same
 * day and "today" in the text matches the fire day. Because TimeZone.setDefault is JVM-wide, the
 * zone found at construction is put back after each test. The alarm shadow is obtained before the
 * zone changes.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.horoscope

import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import alerts.climate.widget.radar.forecast.live.local.weather.settings.alarm_horoscope.HoroscopeAlarmReceiver
import alerts.climate.widget.radar.forecast.live.local.weather.settings.alarm_horoscope.HoroscopeAlarmScheduler
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.HoroscopeActivity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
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
import servers.HoroscopeServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import java.util.Calendar
import java.util.TimeZone

/** The daily horoscope: the 08:00 alarm, and its delivery posting today's horoscope of the chosen sign. */
@RunWith(RobolectricTestRunner::class)
class HoroscopeAlarmTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is made, before any test moves the zone.
     */
    private val defaultZone = TimeZone.getDefault()

    @After
    fun tearDown() {
        // Restores the JVM-wide default zone so later tests see the zone they started with.
        TimeZone.setDefault(defaultZone)
        stopKoin()
    }

    /**
     * Runs at most 200 rounds of 100 ms looper time plus 10 ms real sleep, so background work can
     * post back.
     */
    private fun runUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theAlarmAtEight_postsTodaysHoroscopeOfTheChosenSign() {
        // the alarm shadow first: its class keeps the zone it finds and puts it back for later tests
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // local time about 05:00, so that 08:00 lies ahead today
        val offset = ((5 - ZonedDateTime.now(ZoneOffset.UTC).hour) % 24 + 24) % 24
        // Picks the offset that makes local time 05:00. At 14 UTC, (5 - 14) % 24 is -9, adding 24
        // and taking % 24 gives 15, so the zone is GMT+15:00. At 03 UTC the zone is GMT+02:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", offset)))
        // Formatted after the zone change, so "today" is the local day on which 08:00 falls.
        val today = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())
        Zodiac.setCurrent(app, Zodiac.VIRGO)
        // A lambda, so each call reads the current list of alarms; other receivers' alarms are
        // filtered out.
        val horoscopeAlarms = {
            alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className == HoroscopeAlarmReceiver::class.java.name }
        }
        HoroscopeAlarmScheduler(app).enableAlarms()
        // Enabling may schedule asynchronously, so the test waits for the alarm to appear.
        runUntil { horoscopeAlarms().isNotEmpty() }
        // Exactly one horoscope alarm must exist.
        val alarm = horoscopeAlarms().single()
        // Calendar uses the shifted default zone, so hour and minute are read as local time.
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(listOf(8, 0), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))

        // Delivers the alarm's PendingIntent to the receiver, as the system would at 08:00.
        alarms.fireAlarm(alarm)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        runUntil { notifications.allNotifications.isNotEmpty() }
        // Exactly one notification must be posted.
        val posted = notifications.allNotifications.single()
        assertEquals("Virgo", posted.extras.getString(Notification.EXTRA_TITLE))
        val text = posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        // The text begins with the sign, "day", the dd-MM-yyyy date of today and a colon, as the
        // server composes it.
        assertTrue(text, text.startsWith("Virgo, day $today: "))
        // Tapping the notification opens the horoscope screen.
        assertEquals(HoroscopeActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun switchedOff_thePendingAlarmIsCancelled() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Same 05:00 local shift as the other test, so the alarm is scheduled for later today.
        val offset = ((5 - ZonedDateTime.now(ZoneOffset.UTC).hour) % 24 + 24) % 24
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", offset)))
        val horoscopeAlarms = {
            alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className == HoroscopeAlarmReceiver::class.java.name }
        }
        HoroscopeAlarmScheduler(app).enableAlarms()
        runUntil { horoscopeAlarms().isNotEmpty() }
        HoroscopeAlarmScheduler(app).disableAlarms()
        // Read straight after disabling, with no waiting, so the cancel takes effect at once.
        assertTrue(horoscopeAlarms().isEmpty())
    }

    companion object {
        private lateinit var server: HoroscopeServer

        @BeforeClass
        @JvmStatic
        fun servers() {
            TestUtil.closeServerUrls()
            server = HoroscopeServer()
            System.setProperty("horoscope.api.url", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = server.close()
    }
}

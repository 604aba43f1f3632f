package alerts.climate.widget.radar.forecast.live.local.weather.push

import alerts.climate.widget.radar.forecast.live.local.weather.StoredWeatherTest
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * The daily weather push: the scheduler enqueues the worker, which sets the morning (today) and
 * evening (tomorrow) alarms from the forecast of the first saved place, or the turn-on-location
 * message when there is none; each alarm posts its notification, whose tap opens the splash with
 * the notification_action extras.
 */
@RunWith(RobolectricTestRunner::class)
class DailyPushTest : StoredWeatherTest() {
    private val defaultZone = TimeZone.getDefault()
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** Local time about 05:00, so that both 07:30 and 19:30 lie ahead today. */
    @Before
    fun earlyMorning() {
        val offset = ((5 - ZonedDateTime.now(ZoneOffset.UTC).hour) % 24 + 24) % 24
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", if (offset > 12) offset - 24 else offset)))
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // WorkManager's singleton outlives a test's Application in this JVM: bind it to this one
        val work = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, work, WorkManagerTaskExecutor(work.taskExecutor)))
    }

    @After
    fun tearDown() {
        WorkManager.getInstance(app).cancelAllWork().result.get()
        TimeZone.setDefault(defaultZone)
    }

    /** Runs the worker as WorkManager does and returns the alarms it set, earliest first. */
    private fun runWorker(): List<ShadowAlarmManager.ScheduledAlarm> {
        WeatherNotificationScheduler(app).resetSchedule()
        val queued = WorkManager.getInstance(app).getWorkInfosByTag("weather_push").get()
        assertEquals(WorkInfo.State.ENQUEUED, queued.single { !it.state.isFinished }.state)
        // run the worker now rather than after the scheduled delay
        WorkManager.getInstance(app).cancelAllWorkByTag("weather_push")
        val run = OneTimeWorkRequest.from(WeatherNotificationsWorker::class.java)
        WorkManager.getInstance(app).enqueue(run)
        val done = { WorkManager.getInstance(app).getWorkInfoById(run.id).get()?.state?.isFinished == true }
        runFor(20000, done)
        assertTrue(done())
        return alarmManager.scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.component?.className == WeatherNotificationReceiver::class.java.name }
            .sortedBy { it.triggerAtTime }
    }

    /** Fires the alarm and returns the notification it posted. */
    private fun fire(alarm: ShadowAlarmManager.ScheduledAlarm): Notification {
        alarmManager.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(233)
    }

    private val Notification.title get() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()
    private val Notification.text get() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()
    private val Notification.tap get() = shadowOf(contentIntent).savedIntent

    @Test
    fun savedPlace_morningTodayAndEveningTomorrow() {
        dao.insertLocation(LocationModel(1L, "PT", "Lisbon", 38.72, -9.14, true, "", 0L))

        val (morning, evening) = runWorker()
        val days = dao.getDailyWeather(1L)
        assertTrue(days.size >= 2)

        val today = fire(morning)
        assertEquals("Good morning!", today.title)
        assertTrue(today.text, today.text.startsWith("In Lisbon today: ${days[0].temp!!.roundToInt()}°C"))
        assertEquals("forecast", today.tap.getStringExtra("notification_action"))
        assertTrue(today.tap.getBooleanExtra("notification_time_is_morning", false))

        val tomorrow = fire(evening)
        assertEquals("Tomorrow in Lisbon", tomorrow.title)
        assertTrue(tomorrow.text, tomorrow.text.contains("to ${days[1].tempMax!!.roundToInt()}°C"))
        assertFalse(tomorrow.tap.getBooleanExtra("notification_time_is_morning", true))
    }

    @Test
    fun noPlace_asksToTurnOnLocation() {
        val alarm = runWorker().single()
        val message = fire(alarm)
        assertEquals("Turn on location", message.title)
        assertEquals("undefined", message.tap.getStringExtra("notification_action"))
    }
}

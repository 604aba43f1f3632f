/*
 * Checks the ongoing notification along the same path the app takes.
 * PollingScheduler.updateSchedule decides whether to start AwakeForegroundUpdateService and set
 * its repeating alarm. The started service then posts notification id 1, and its big RemoteViews
 * are inflated into a throwaway FrameLayout so each TextView can be read. The weather comes from
 * rows that refreshed stores through the StoredWeatherTest base, so the expected values are read
 * back from the dao rather than written out. Flags are flipped on the AppSettings singleton
 * between polls, and each poll shows whatever was set before it.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.background.polling

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.StoredWeatherTest
import alerts.climate.widget.radar.forecast.live.local.weather.background.polling.basic.AwakeForegroundUpdateService
import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.AppSettings
import temperatureicon.TemperatureIconRenderer

/**
 * The ongoing weather notification: switched on in the settings, the scheduler starts the awake
 * service, whose poll posts the stored weather of the current place as the settings shape it
 * (temperature icon, five-hour layout, clearable); switched off, it is cancelled with its repeat.
 */
@RunWith(RobolectricTestRunner::class)
class OngoingNotificationTest : StoredWeatherTest() {
    /**
     * Recomputed on every read from the AlarmManager shadow. It keeps only alarms whose
     * PendingIntent targets the awake service, so alarms of other components never affect the
     * empty and single checks.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.component?.className == AwakeForegroundUpdateService::class.java.name }

    /** Polls as the app does: the scheduler, then the awake service it started. */
    private fun poll(): Notification? {
        PollingScheduler.updateSchedule(app, true)
        // nextStartedService takes the intent off the shadow's queue, so each poll uses up only
        // the start it caused. The test stops here if the scheduler started nothing or started
        // another service.
        val started = shadowOf(app).nextStartedService
        assertEquals(AwakeForegroundUpdateService::class.java.name, started.component!!.className)
        // The service is built from the very intent the scheduler sent, so it sees the same
        // extras, and is given one start command (flags 0, startId 1).
        Robolectric.buildService(AwakeForegroundUpdateService::class.java, started).create().startCommand(0, 1)
        // Work that the service posted to the main looper runs only when the looper is idled, so
        // the notification is read after that.
        shadowOf(Looper.getMainLooper()).idle()
        // Null means nothing is posted under id 1.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
    }

    @Test
    fun switchedOn_postsTheStoredWeatherAsSet_switchedOff_cancels() {
        // Stores Lisbon's weather as place 1; every read of id 1 below depends on it.
        refreshed("Lisbon")
        // toInt truncates, matching the whole-degree text asserted below: for example, 21.7 is
        // shown as "21°".
        val temp = dao.getCurrentWeather(1L)!!.temp!!.toInt()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val settings = AppSettings.getInstance(app)

        // off by default: nothing polls
        PollingScheduler.updateSchedule(app, true)
        assertNull(shadowOf(app).nextStartedService)
        assertTrue(alarms.isEmpty())

        settings.isNotificationsEnabled = true
        // The !! ends the test at once if the poll posted nothing.
        var posted = poll()!!
        var views = posted.bigContentView.apply(app, FrameLayout(app))
        assertEquals("Lisbon", views.findViewById<TextView>(R.id.Noopgraether_city).text.toString())
        assertEquals("Lisbon, PT", views.findViewById<TextView>(R.id.NoopweatherAddress).text.toString())
        assertEquals("$temp°", views.findViewById<TextView>(R.id.Noopgraether_temp).text.toString())
        // The default layout has no fifth-hour view; the five-hour layout checked later does.
        assertNull(views.findViewById<TextView>(R.id.Noopgraether_temp5))
        // Without "can be cleared", the notification carries FLAG_ONGOING_EVENT.
        assertTrue(posted.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // repeated every hour while on
        assertEquals(AlarmManager.INTERVAL_HOUR, alarms.single().interval)

        // temperature in the status bar, five-hour layout, can be cleared
        settings.isTempStatusBarEnabled = true
        settings.isExtendedStyle = true
        settings.isCanBeCleared = true
        posted = poll()!!
        views = posted.bigContentView.apply(app, FrameLayout(app))
        // The small icon becomes the icon the renderer picks for the current temperature; for
        // example, 21 maps to getIconRes(app, 21).
        assertEquals(TemperatureIconRenderer.getIconRes(app, temp), posted.smallIcon.resId)
        // The first hourly row fills the first hour slot of the extended layout.
        val firstHour = dao.getHourlyWeather(1L)[0].temp!!.toInt()
        assertEquals("$firstHour°", views.findViewById<TextView>(R.id.Noopgraether_temp1).text.toString())
        assertTrue(views.findViewById<TextView>(R.id.Noopgraether_temp5).text.isNotEmpty())
        // Once clearable, FLAG_ONGOING_EVENT is no longer set.
        assertEquals(0, posted.flags and Notification.FLAG_ONGOING_EVENT)

        settings.isNotificationsEnabled = false
        // After notifications are switched off, this call must both remove notification 1 and
        // cancel the hourly alarm.
        PollingScheduler.updateSchedule(app, false)
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1))
        assertTrue(alarms.isEmpty())
    }
}

package alerts.climate.widget.radar.forecast.live.local.weather.settings.alarm_weather

import alerts.climate.widget.radar.forecast.live.local.weather.StoredWeatherTest
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import app.ui.binding.DetailCardBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import settings.AppSettings

/**
 * The precipitation alarm: a weather refresh sets one alarm per coming forecast day; the alarm
 * shows that day's forecast as a popup over whatever is on screen while alarms are on, and the
 * popup closes from its close button.
 */
@RunWith(RobolectricTestRunner::class)
class PrecipitationAlarmTest : StoredWeatherTest() {
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val popups get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views

    private fun dayAlarms() = alarmManager.scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.component?.className == PrecipitationAlarmReceiver::class.java.name }

    @Test
    fun refreshSetsDayAlarms_anAlarmShowsItsDay_unlessAlarmsAreOff() {
        // each day's alarm is set, and its day stored, on a coroutine of its own
        refreshed("Lisbon") { dayAlarms().size == 8 && PrefsUtils(app).dailyList.size == 8 }
        val (first, second) = dayAlarms()

        alarmManager.fireAlarm(second)
        shadowOf(Looper.getMainLooper()).idle()
        val time = shadowOf(second.operation).savedIntent.getIntExtra("INTENT_ID_DAY", 0)
        val day = PrefsUtils(app).findDailyByTime(time)!!
        assertEquals(time, day.time)
        val popup = DetailCardBinding.bind(popups.single())
        assertEquals(day.getTempMaxWithUnits(app), popup.textTen.text.toString())
        assertEquals("- ${day.getPopPercent()}", popup.textFive.text.toString())

        popup.iconOne.performClick()
        assertTrue(popups.isEmpty())

        AppSettings.getInstance(app).alarmsEnabled = false
        alarmManager.fireAlarm(first)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popups.isEmpty())
    }
}

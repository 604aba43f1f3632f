/*
 * Schedules one morning alarm for the current sign's horoscope and stores its request code and the
 * horoscope. handleHoroscopes cancels every stored alarm, clears the stored lists and then
 * schedules anew, while enableAlarms fetches a horoscope first. Cancelling rebuilds each
 * PendingIntent from a stored id, so that id must equal the request code used when scheduling.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.settings.alarm_horoscope

import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Horoscope
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.HoroscopeRepository
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import settings.AppSettings
import java.util.Calendar
import java.util.Date

class HoroscopeAlarmScheduler(private val context: Context) {

    companion object

    private val prefsUtils = PrefsUtils(context)
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val settings = AppSettings.get(context)
    /**
     * On API levels above R both flag sets are FLAG_IMMUTABLE; below that, scheduling updates an
     * existing intent while rebuilding for cancel replaces it.
     */
    private val pendingFlags = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
        PendingIntent.FLAG_IMMUTABLE
    else
        PendingIntent.FLAG_UPDATE_CURRENT
    private val legacyPendingFlags =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT

    private fun buildPendingIntent(uid: String, timeMilis: Long): PendingIntent? {
        val intent = Intent(context, HoroscopeAlarmReceiver::class.java)
        intent.putExtra("INTENT_ID_DAY_HOROSCOPE", uid)
        // The request code is the low 32 bits of the trigger time, the same value scheduleAlarm
        // stores. Intent extras play no part in matching.
        return PendingIntent.getBroadcast(context, timeMilis.toInt(), intent, pendingFlags)
    }

    private fun buildPendingIntentById(id: Int): PendingIntent? {
        val intent = Intent(context, HoroscopeAlarmReceiver::class.java)
        intent.putExtra("INTENT_ID_DAY_HOROSCOPE", id)
        return PendingIntent.getBroadcast(context, id, intent, legacyPendingFlags)
    }

    /**
     * Moves the given moment to 08:00:00 local time on the same day, keeping its milliseconds, and
     * returns null once that moment has passed. For example, a day at 14:30 gives 08:00 that day,
     * or null if it is already 09:00.
     */
    private fun getAlarmTime(time: Long): Long? {

        val timeStart = Calendar.getInstance().apply {
            this.time = Date(time)
            set(Calendar.HOUR_OF_DAY, 8)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }.time.time

        if (System.currentTimeMillis().minus(timeStart) > 0)
            return null

        return timeStart
    }

    private fun cancelAllAlarms() {

        try {
            // Each stored id rebuilds a matching intent, and both the alarm and the PendingIntent
            // itself are cancelled.
            prefsUtils.horoscopeAlarmIds.forEach {
                val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val pendingIntent = buildPendingIntentById(it)
                pendingIntent?.let { intent ->
                    manager.cancel(intent)
                }
                pendingIntent?.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun scheduleAlarm(horoscope: Horoscope) {
        // Nothing is scheduled or stored when period 0 is missing or its 08:00 has already passed.
        val dayTime = horoscope.getPeriod(0)?.dayResponseTime ?: return
        val timeStart = getAlarmTime(dayTime) ?: return
        val systemMilis = System.currentTimeMillis()
        val diff = timeStart.minus(systemMilis)

        // Schedule a pending intent
        val pendingIntent = buildPendingIntent(horoscope.getUid(), timeStart)
        pendingIntent?.let {
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                timeStart,
                it
            )
        }

        prefsUtils.addHoroscopeAlarmId(timeStart.toInt())
        prefsUtils.addHoroscope(horoscope)

    }

    fun handleHoroscopes(horoscopes: Horoscope) {
        cancelAllAlarms()

        // Cancelling runs before this check, so turning the setting off also clears alarms. A null
        // settings object does not stop scheduling.
        if (settings?.horoscopeAlarmEnabled == false) {
            return
        }

        prefsUtils.clearDaily()
        prefsUtils.clearAlarmIds()

        scheduleAlarm(horoscopes)
    }

    fun disableAlarms() {
        settings?.horoscopeAlarmEnabled = false
        cancelAllAlarms()
    }

    fun enableAlarms() {
        // The flag is set before the fetch, so handleHoroscopes does not return early.
        settings?.horoscopeAlarmEnabled = true
        HoroscopeRepository(context).getHoroscopeWithScope(Zodiac.getCurrent(context)) {
            handleHoroscopes(it)
        }
    }
}

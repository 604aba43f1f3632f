/*
 * Schedules one precipitation alarm per forecast day and stores each day and its request code for
 * later cancelling. scheduleFromWeather cancels the stored alarms, clears the stored lists, then
 * launches a coroutine per day. Each coroutine computes a trigger time, drops it if it has already
 * passed, registers it with AlarmManager and records it under a lock. Cancelling rebuilds each
 * PendingIntent from a stored id, so the id and the request code must stay equal.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.settings.alarm_weather

import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import settings.AppSettings
import java.util.Calendar

class PrecipitationAlarmScheduler(private val context: Context) {

        companion object

        private val prefsUtils = PrefsUtils(context)
        private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        private val settings = AppSettings.get(context)
        private val pendingFlags = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
            PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT
        private val legacyPendingFlags =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT

        /**
         * Allows 30 minutes of slack: a time 20 minutes in the past still counts as after now,
         * while one 40 minutes past does not.
         */
        private fun isAfterNow(timeMilis: Long): Boolean {
            return timeMilis + (30 * 60_000) > System.currentTimeMillis()
        }

        /**
         * Returns an hour count, not a timestamp, so at 23:xx it yields 24.
         */
        private fun getNextHour(): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            return (calendar.get(Calendar.HOUR_OF_DAY) + 1).toLong()
        }

        private fun buildDayPendingIntent(daily: Daily): PendingIntent? {
            val intent = Intent(context, PrecipitationAlarmReceiver::class.java)
            intent.putExtra("INTENT_ID_DAY", daily.time)
            // The request code and the extra both come from daily.time, with 0 used when it is
            // null.
            return PendingIntent.getBroadcast(context, daily.time ?: 0, intent, pendingFlags)
        }

        private fun buildPendingIntentById(id: Int): PendingIntent? {
            val intent = Intent(context, PrecipitationAlarmReceiver::class.java)
            intent.putExtra("INTENT_ID_DAY", id)
            return PendingIntent.getBroadcast(context, id, intent, legacyPendingFlags)
        }

        /**
         * hours is the whole hours until daily.timeLocation (0 if null), and only days at least 24
         * hours ahead get a time. Example: at 14:10, nextHour is 15 and hoursLeft is 5, and a day
         * 50 hours away gives days 2, so the alarm fires 5 + 24 hours later, at 19:10 the next
         * day. After 20:00 hoursLeft is negative: at 21:30 it is -2, so a day 30 hours away
         * triggers two hours ago, which isAfterNow rejects.
         */
        private fun calculateAlarmTime(daily: Daily): Long? {

            val now = System.currentTimeMillis()
            var triggerTime: Long? = null
            val nextHour = getNextHour()

            val diff = daily.timeLocation?.let {
                it.minus(now)
            }

            val hours = diff?.div(3600000) ?: 0

            val timeEndDay: Long = 20

            val hoursLeft = timeEndDay - nextHour

            val days: Long? = if (hours > 4) hours / 24 else null


            if (hours > 4 && (days ?: 0) > 0) {
                triggerTime = System.currentTimeMillis() + ((hoursLeft + (days?.minus(1)?.times(24)
                    ?: 0)) * 3600000)
            }
            return triggerTime
        }

        private fun cancelAllAlarms() {

            try {
                prefsUtils.alarmIds.forEach {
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

        private fun scheduleDayAlarm(daily: Daily) {

            // Each day runs on its own Default-dispatcher coroutine, so the days finish in any
            // order. Only SecurityException is caught.
            CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
                try {
                    val timeStart = calculateAlarmTime(daily)
                        ?: return@launch

                    if (!isAfterNow(timeStart))
                        return@launch

                    // Schedule a pending intent
                    val pendingIntent = buildDayPendingIntent(daily)
                    pendingIntent?.let {
                        alarmManager.set(
                            AlarmManager.RTC_WAKEUP,
                            timeStart,
                            it
                        )
                    }

                    // This must equal the request code from buildDayPendingIntent so that
                    // cancelAllAlarms rebuilds a matching intent. The days' coroutines run at once,
                    // and each add rewrites its whole stored list.
                    synchronized(prefsUtils) {
                        prefsUtils.addAlarmId(daily.time ?: 0)
                        prefsUtils.addDaily(daily)
                    }

                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            }
        }

        fun scheduleFromWeather(weatherNew: WeatherNew) {
            // Cancelling first means that turning alarms off still clears what was set. Null
            // settings do not block scheduling.
            cancelAllAlarms()

            if (settings?.alarmsEnabled == false) {
                return
            }

            prefsUtils.clearDaily()
            prefsUtils.clearAlarmIds()

            weatherNew.dailyList?.forEach { daily ->
                daily?.let {
                    scheduleDayAlarm(it)
                }

            }
        }

        fun disableAlarms() {
            // Only the setting changes: registered alarms stay, and the receiver ignores them
            // while it is false.
            settings?.alarmsEnabled = false
        }

        fun enableAlarms() {
            settings?.alarmsEnabled = true
            // Uses the stored weather of the current location, and with none, nothing is
            // scheduled.
            val weather = Repository(context, null).currentLocationModel?.weather
            weather?.let { scheduleFromWeather(it) }
        }
    }

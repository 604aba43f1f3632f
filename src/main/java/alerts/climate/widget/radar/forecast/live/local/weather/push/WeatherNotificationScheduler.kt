/*
 * Schedules one-shot WorkManager jobs tagged weather_push that run WeatherNotificationsWorker once
 * a network is connected. The delay is either about one second, when the local time is not past
 * 19:30, or the time left until the next 03:00. Each request runs once, so a repeating cycle
 * depends on scheduleNext or resetSchedule being called again. scheduleIfNeeded skips scheduling
 * while tagged work is enqueued or running. resetSchedule cancels that work and two alarm
 * PendingIntents, then schedules again.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.push

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import java.time.LocalTime
import java.util.Calendar
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

 class WeatherNotificationScheduler(
     private val context: Context
 ) {

     private val workManager: WorkManager = WorkManager.getInstance(context)
     private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

     private fun requestExactAlarmPermission() {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
             val alarmManager = ContextCompat.getSystemService(
                 context,
                 AlarmManager::class.java
             )
             // canScheduleExactAlarms exists only from API 31, which is why the version is
             // checked. When exact alarms are not allowed, the system screen for granting them is
             // opened.
             if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                 val intent = Intent().apply { action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM }
                 context.startActivity(intent)
             }
         }
     }


     private fun millisUntilNotifyTime(): Long {
         val currentDate = Calendar.getInstance()
         val notifyTime = Calendar.getInstance()
         notifyTime.set(Calendar.HOUR_OF_DAY, 3)
         notifyTime.set(Calendar.MINUTE, 0)
         notifyTime.set(Calendar.SECOND, 0)

         // A 03:00 that has already passed today moves to tomorrow: at 22:15 the result is
         // 17,100,000 ms (4 h 45 min), and at 02:00 it is 3,600,000 ms.
         if (notifyTime.before(currentDate))
             notifyTime.add(Calendar.HOUR_OF_DAY, 24)

         return notifyTime.timeInMillis - currentDate.timeInMillis
     }

     private fun isWorkScheduled(context: Context): Boolean {
         val instance = WorkManager.getInstance(context)
         val statuses: ListenableFuture<List<WorkInfo>> = instance.getWorkInfosByTag("weather_push")
         var isRunning = false
         try {
             // get() blocks until WorkManager answers; a failed or interrupted lookup reports
             // false, so new work gets scheduled.
             val workInfoList = statuses.get()
             for (workInfo in workInfoList) {
                 val state = workInfo.state
                 // A single ENQUEUED or RUNNING request marks the tag as scheduled; finished,
                 // failed, blocked or cancelled requests do not.
                 isRunning = isRunning ||
                     state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED
             }
         } catch (e: ExecutionException) {
             e.printStackTrace()
         } catch (e: InterruptedException) {
             e.printStackTrace()
         }
         return isRunning
     }

     private fun scheduleWorkWithDelay(delay: Long) {
         "setWorkWithDelay:$delay"
         val notifyTime = System.currentTimeMillis() + delay
         "notifyTime:$notifyTime"

         val constraints = Constraints.Builder()
             .setRequiredNetworkType(NetworkType.CONNECTED)
             .build()

         val dailyWorkRequest = OneTimeWorkRequestBuilder<WeatherNotificationsWorker>()
             .setConstraints(constraints)
             .setInitialDelay(delay, TimeUnit.MILLISECONDS)
             .addTag("weather_push")
             .build()

         workManager.enqueue(dailyWorkRequest)
     }

     private fun scheduleWorkWithCalendarDelay(delay: Long) {
         "setWorkWithDelay: $delay"
         val notifyTime = System.currentTimeMillis() + delay
         "notifyTime: $notifyTime"

         val constraints = Constraints.Builder()
             .setRequiredNetworkType(NetworkType.CONNECTED)
             .build()
         val calendar = Calendar.getInstance()
         // The delay is narrowed to Int, which holds up to about 24.8 days; the delays of at most
         // 24 hours passed here fit.
         calendar.add(Calendar.MILLISECOND, delay.toInt())
         val dailyWorkRequest = OneTimeWorkRequestBuilder<WeatherNotificationsWorker>()
             .setConstraints(constraints)
             .setInitialDelay(calendar.timeInMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
             .addTag("weather_push")
             .build()
         workManager.enqueue(dailyWorkRequest)
     }

     private fun isAfterNotifyTime(): Boolean {
         val localTime: Boolean
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             // The comparison is strict, so exactly 19:30 still counts as not after.
             localTime = LocalTime.now().isAfter(LocalTime.of(19, 30))
         } else {
             // Before API 26 java.time is unavailable, so Calendar makes the same comparison.
             val currentDate = Calendar.getInstance()
             val notifyTime = Calendar.getInstance()
             notifyTime.set(Calendar.HOUR_OF_DAY, 19)
             notifyTime.set(Calendar.MINUTE, 30)
             localTime = currentDate.after(notifyTime)
         }
         return localTime
     }

     fun resetSchedule() {
         workManager.cancelAllWorkByTag("weather_push")
         // Alarms built with request codes 2322 and 2323 are cancelled too, so neither fires
         // alongside the new work.
         alarmManager.cancel(WeatherNotificationsWorker.createPendingIntent(context, null, 2322))
         alarmManager.cancel(WeatherNotificationsWorker.createPendingIntent(context, null, 2323))
         // At 20:00 the next run is the coming 03:00; at 18:00 it runs in about one second.
         if (isAfterNotifyTime())
             scheduleWorkWithDelay(millisUntilNotifyTime())
         else
             scheduleWorkWithDelay(1_000L)
     }

     fun scheduleNext() {
         scheduleWorkWithDelay(millisUntilNotifyTime())
     }

     fun scheduleIfNeeded() {
         try {
             requestExactAlarmPermission()
             // Checking first avoids enqueueing a second request while one is pending.
             if (!isWorkScheduled(context)) {
                 val isAfterNotifyTime = isAfterNotifyTime()
                 "START TIME AFTER: $isAfterNotifyTime"

                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                     scheduleWorkWithDelay(if (isAfterNotifyTime()) millisUntilNotifyTime() else 1_000L)
                 } else {
                     scheduleWorkWithCalendarDelay(if (isAfterNotifyTime()) millisUntilNotifyTime() else 1_000L)
                 }
             }
         } catch (e: Exception) {
             e.printStackTrace()
         }
     }
 }

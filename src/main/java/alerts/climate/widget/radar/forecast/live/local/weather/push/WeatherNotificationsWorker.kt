/*
 * Builds the day's weather notifications in the background and schedules each one as an alarm that
 * later fires WeatherNotificationReceiver. doWork reads the first stored location and fetches a
 * 16-day forecast for it through Repository, bridging that callback API into the coroutine with a
 * CompletableDeferred. Index 0 of the daily list becomes today's notification and index 1 becomes
 * tomorrow's. A missing or default-named location instead yields one undefined-location
 * notification at 7:30. scheduleNext runs on every pass before the alarms are set, and
 * scheduleAlarms skips any time already past today.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.push

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.db.AppDatabase
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherDao
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Calendar

class WeatherNotificationsWorker(
    private val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    private val notificationFactory = WeatherMessageBuilder(appContext)


    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            val outputNotifications: MutableList<WeatherNotification> = mutableListOf()
            val database: AppDatabase? = WeatherFlow.instance?.database
            val weatherDao: WeatherDao? = database?.getWeatherDao()
            val locationModel: LocationModel? = weatherDao?.getLocationList()?.firstOrNull()
            // A location counts only if one is stored and its name differs from the
            // default_location_name string.
            val hasLocation = locationModel != null && locationModel.name != applicationContext.getString(R.string.default_location_name)

            // hasLocation implies that locationModel came from weatherDao, so the !! cannot hit
            // null. A failed request yields null, and then neither forecast notification is built.
            val dailyWeather: List<Daily>? = if (hasLocation) requestForecastAsync(
                locationModel,
                weatherDao!!
            ).await() else listOf()

            //build today notification
            val todayWeather = dailyWeather?.firstOrNull()
            val tomorrowWeather = dailyWeather?.getOrNull(1)
            // With a location but no forecast row, nothing is added here, unlike the undefined
            // branch.
            if (todayWeather != null && locationModel != null && hasLocation) {
                outputNotifications.add(notificationFactory.buildTodayNotification(locationModel, todayWeather))
            } else if (!hasLocation) {
                outputNotifications.add(notificationFactory.buildUndefinedNotification(Pair(7, 30)))
            }

            //build evening notification
            if (tomorrowWeather != null && locationModel != null && hasLocation) {
                outputNotifications.add(notificationFactory.buildTomorrowNotification(locationModel, tomorrowWeather))
            }


            //plan schedule
            WeatherNotificationScheduler(applicationContext).scheduleNext()
            // scheduleNext has already run whichever result is returned. Failure means nothing was
            // built, for example when a stored location's forecast request failed.
            if (outputNotifications.isNotEmpty()) {
                scheduleAlarms(outputNotifications)
                Result.success()
            } else {
                Result.failure()
            }
        }
    }

    private fun requestForecastAsync(
        locationModel: LocationModel?, weatherDao: WeatherDao
    ): CompletableDeferred<List<Daily>?> {
        // await in doWork suspends until one of the listener callbacks completes this deferred.
        val request = CompletableDeferred<List<Daily>?>()
        Repository(appContext, locationModel).request16DaysWeatherForecast(applicationContext, object : Repository.OnRequestWeatherListener {
                override fun requestWeatherFailed() {
                    super.requestWeatherFailed()
                    request.complete(null)
                }

                override fun requestWeatherSuccess() {
                    super.requestWeatherSuccess()
                    // On success, the forecast is read back from the database rather than taken
                    // from the callback. A null location falls back to uid 0.
                    val weather = weatherDao.getDailyWeather(locationModel?.uid ?: 0L)
                    request.complete(weather)
                    Timber.d("Successfully received weather : ${weather.size}")
                }
            })
        return request
    }

    private fun scheduleAlarms(notifications: List<WeatherNotification>) {
        notifications.forEach {
            Timber.d("schedule noti:$it")

            // The alarm time is today at the notification's hour and minute with seconds cleared.
            // For example, at 08:00 a 7:30 time lands half an hour in the past.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar[Calendar.HOUR_OF_DAY] = it.time.first
            calendar[Calendar.MINUTE] = it.time.second
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            val notTime = calendar.timeInMillis
            val currentTime = System.currentTimeMillis()
            Timber.d("schedule not2i:$notTime; Now:$currentTime")

            val appContext = applicationContext
            // Hour 7 uses request code 2322 and every other hour uses 2323. Morning and evening
            // alarms therefore stay separate PendingIntents, while a later run for the same hour
            // replaces the earlier alarm.
            val pendingIntent = createPendingIntent(
                appContext, it, if (it.time.first == 7) 2322 else 2323 // 7 for morning, 19 for evening
            )
            val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Past times are skipped rather than moved to tomorrow, and they get neither an event
            // nor an alarm.
            if (System.currentTimeMillis() > calendar.timeInMillis) {
                return@forEach
            }

            // Send event
            val event = when {
                it.title == appContext.getString(R.string.undefined_title) -> "weather_notification_nolocation_sent"
                it.time.first == 7 -> "weather_notification_morning_sent"
                it.time.first == 19 -> "weather_notification_evening_sent"
                else -> ""
            }
            // The sent event is logged when the alarm is set, not when the notification is
            // delivered. Event names are chosen in the same order as in the receiver.
            EventUtil.sendEvent(appContext, event)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On API 31+ without exact-alarm permission, this notification gets an inexact alarm.
                if (!alarmManager.canScheduleExactAlarms()) {
                    // setAndAllowWhileIdle may fire somewhat after the requested time.
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                    return@forEach
                }
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
            }
        }
    }

    companion object {
        /**
         * A null notification leaves out the extra, and the receiver then returns without posting
         * anything.
         */
        fun createPendingIntent(appContext: Context, notification: WeatherNotification?, requestCode: Int) =
            PendingIntent.getBroadcast(appContext, requestCode, Intent(appContext, WeatherNotificationReceiver::class.java).apply {
                    notification?.let { putExtra("notification", Gson().toJson(notification)) }
                }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

}

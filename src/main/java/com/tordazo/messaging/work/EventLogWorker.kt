/*
 * Uploads locally stored events to the server and then removes them from the event table. Each run
 * loads all rows, drops repeats, and sends the rest with the app id in one request. It deletes the
 * loaded rows only after the server reports success. The companion schedules a recurring run every
 * 12 hours under the unique name event_worker, or enqueues an immediate one-time run.
 */
package com.tordazo.messaging.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.tordazo.messaging.TordazoMessaging
import com.tordazo.messaging.data.model.Event
import com.tordazo.messaging.data.model.EventLogRequest
import com.tordazo.messaging.data.db.MainDatabase
import com.tordazo.messaging.utils.WorkChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkRepository
import network.Zodiac
import java.util.HashSet
import java.util.concurrent.TimeUnit

class EventLogWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // runAttemptCount starts at 0, so the fifth attempt and any later one end as failure
            // without reading the database.
            if (runAttemptCount > 3) {
                return@withContext Result.failure()
            }
            val networkRepository = NetworkRepository(Zodiac.apiClient)
            val db = MainDatabase.getInstance(applicationContext).eventDao()
            val events = db.getAllEvents()
            // Keys join name, campaign, properties and time, so rows with ids 1 and 2 but equal
            // other fields give one key, and only the row returned first by getAllEvents is sent.
            val eventSet = HashSet<String>()
            // drop duplicates, ignoring the id
            val eventList = events.filter { eventSet.add(it.eventName + it.campaignId + it.properties + it.time) }

            if (eventList.isEmpty()) {
                return@withContext Result.success()
            }

            val appId = TordazoMessaging.appId

            val request = EventLogRequest(
                appId,
                eventList.map {
                    Event(it.id, it.time, it.campaignId, it.eventName, it.properties)
                }
            )

            val response = networkRepository.sendEvents(request)
            if (!response.success) {
                // the events stay stored and are sent on a later run
                return@withContext Result.success()
            }

            // The rows that were sent are deleted, together with the duplicates dropped above.
            events.forEach {
                db.deleteEvent(it)
            }


            Result.success()
        } catch (e: Exception) {
            // Any exception is logged and reported as success, so WorkManager schedules no retry,
            // and rows not yet deleted stay for a later run.
            e.printStackTrace()
            Result.success()
        }
    }

    companion object {
        fun schedulePeriodicWork(workManager: WorkManager) {

            // A periodic request is built only when hasPendingEventWork returns false, and KEEP
            // leaves an existing event_worker chain untouched.
            if (!WorkChecker.hasPendingEventWork(workManager)) {
                val work = PeriodicWorkRequestBuilder<EventLogWorker>(12, TimeUnit.HOURS).build()
                workManager.enqueueUniquePeriodicWork(
                    "event_worker",
                    ExistingPeriodicWorkPolicy.KEEP,
                    work
                )
            }

        }

        fun enqueueNow(context: Context) {
            val workManager = WorkManager.getInstance(context)
            enqueueNow(workManager)
        }

        /**
         * Plain enqueue is not unique, so each call adds a separate one-time run alongside any
         * periodic one.
         */
        fun enqueueNow(workManager: WorkManager) {
            val work = OneTimeWorkRequestBuilder<EventLogWorker>().build()
            workManager.enqueue(work)
        }
    }

}

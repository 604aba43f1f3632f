package com.tordazo.messaging.utils

import androidx.work.WorkInfo
import androidx.work.WorkManager

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * Utility class to check the state of the event work.
 */
object WorkChecker {
    /**
     * Checks whether the event work is running or enqueued.
     *
     * @param workManager The WorkManager instance.
     * @return `true` if the last reported work info is running or enqueued, `false` otherwise.
     */
    fun hasPendingEventWork(workManager: WorkManager): Boolean {
        // Stays false when no work exists or the query fails.
        var hasWork = false
        val workFuture: Future<List<WorkInfo>> =
            workManager.getWorkInfosForUniqueWork("event_worker")
        try {
            // get() blocks the calling thread until WorkManager answers, so do not call this on
            // the main thread.
            for (workInfo in workFuture.get()) {
                val state: WorkInfo.State = workInfo.state
                // Each pass overwrites the previous result, so only the last WorkInfo decides the
                // answer.
                hasWork = (state == WorkInfo.State.RUNNING) or (state == WorkInfo.State.ENQUEUED)
            }
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return hasWork
    }
}

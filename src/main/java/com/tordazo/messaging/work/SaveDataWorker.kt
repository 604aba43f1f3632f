/*
 * Registers a user configuration, passed as JSON under the input key config, with the server, and
 * once the server accepts it stores it locally with the current time. A failed response or any
 * exception asks WorkManager to retry, and once more than three retries have run the worker ends
 * with failure.
 */
package com.tordazo.messaging.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.tordazo.messaging.data.db.MainDatabase
import com.tordazo.messaging.data.db.TokenEntity
import com.tordazo.messaging.data.model.UserConfig
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkRepository
import network.Zodiac

class SaveDataWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            if (runAttemptCount > 3) {
                return@withContext Result.failure()
            }

            val config = Gson().fromJson(
                inputData.getString("config"),
                UserConfig::class.java
            )

            val networkRepository = NetworkRepository(Zodiac.apiClient)
            val response = networkRepository.registerToken(config)
            val db = MainDatabase.getInstance(applicationContext).tokenDao()
            // Nothing is stored until the server accepts the registration, and the retry reruns
            // both the parsing and the network call.
            if (!response.success) {
                return@withContext Result.retry()
            }
            val tokenEntity = TokenEntity(
                userConfig = config, timestamp = System.currentTimeMillis()
            )
            db.saveToken(tokenEntity)

            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            // Parsing, network and database errors all lead to retry and count toward the attempt
            // limit checked at the start.
            Result.retry()
        }
    }
}

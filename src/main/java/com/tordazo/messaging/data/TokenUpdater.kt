/*
 * Sends a user config to the server only when it differs from the last one stored. A mutex makes
 * calls from init and from token changes run one at a time. When the server reports success, the
 * config is saved with the current time. When it does not, the config is passed as JSON to a
 * one-time SaveDataWorker.
 */
package com.tordazo.messaging.data

import android.content.Context
import android.util.Log

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import network.NetworkRepository

import com.tordazo.messaging.data.db.MainDatabase
import com.tordazo.messaging.data.db.TokenEntity
import com.tordazo.messaging.data.model.UserConfig
import com.tordazo.messaging.work.SaveDataWorker
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class TokenUpdater(
    private val context: Context,
    private val apiClient: NetworkRepository
)
{
    private val dao = MainDatabase.getInstance(context).tokenDao()
    private val mutex = Mutex()

    /**
     * The result is only the last expression of the branch taken (Log.d's Int or Unit), which is
     * why its type is Any.
     */
    suspend fun updateUserConfigIfNeeded(newConfig: UserConfig): Any = withContext(Dispatchers.IO) {
        mutex.withLock {
            val lastSavedConfig = dao.getToken()?.userConfig

            // Compares with UserConfig's equals. When nothing is stored yet, the saved value is
            // null, so the config is always sent.
            if (lastSavedConfig == newConfig) {
                return@withLock Log.d("TordazoMessaging", "User config is the same as previous one, not saving.")
            }

            val response = apiClient.registerToken(newConfig)
            if (response.success) {
                val tokenEntity = TokenEntity(
                    userConfig = newConfig,
                    timestamp = System.currentTimeMillis()
                )
                // Saved only after the server reports success, so after a failure the old config
                // stays stored and the next call sends the config again.
                dao.saveToken(tokenEntity)
                Log.d("TordazoMessaging", "New user config saved successfully")
            } else {
                "Error:${response.message}"
                scheduleSaveWorker(newConfig)
            }
        }
    }
    private fun scheduleSaveWorker(userConfig: UserConfig) {
        try {
            val workRequest = OneTimeWorkRequestBuilder<SaveDataWorker>()
            val data = Data.Builder()
            // The worker gets the config as Gson JSON in its input data under the key "config".
            data.putString("config", Gson().toJson(userConfig))
            workRequest.setInputData(data.build())
            WorkManager.getInstance(context).beginWith(workRequest.build()).enqueue()
        } catch (e: Exception) {
            // An error while building or enqueuing the request is only printed, so no retry is
            // scheduled for this config.
            e.printStackTrace()
        }

    }
}

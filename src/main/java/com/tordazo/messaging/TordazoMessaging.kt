/*
 * Registers this device for push messages and records notification opens. One shared instance,
 * built through getInstance, holds an IO coroutine scope, a token updater, a device-info builder,
 * WorkManager and the database. init stores the app id and extra params, fetches the Firebase
 * messaging token, builds a user config, hands it to the updater, and then starts event upload.
 * registerTokenOnChange builds the config the same way for a new token, using the params kept by
 * the latest init. checkOpenAction stores an OPENED event from an intent and schedules periodic
 * upload.
 */
package com.tordazo.messaging

import android.content.Context
import android.content.Intent

import androidx.work.WorkManager

import network.NetworkRepository
import network.Zodiac

import com.tordazo.messaging.data.TokenUpdater
import com.tordazo.messaging.data.db.EventEntity
import com.tordazo.messaging.data.db.MainDatabase
import com.tordazo.messaging.utils.UserConfigFactory
import com.tordazo.messaging.work.EventLogWorker
import com.google.firebase.messaging.FirebaseMessaging

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class TordazoMessaging(
    context:Context
)
{
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope's other coroutines.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val apiClient = Zodiac.apiClient
    private val dataRepository = NetworkRepository(apiClient)
    private val tokenUpdater = TokenUpdater(context,dataRepository)
    private val deviceInfo = UserConfigFactory(context)
    /**
     * Empty until init runs, so a token change reported before init registers a config with no
     * extra params.
     */
    private var optionalData: List<Pair<String, String>> = emptyList()

    private val workManager = WorkManager.getInstance(context)
    private val db = MainDatabase.getInstance(context)

    /**
     * Acts only when the intent carries "opened" set to true, so a null intent or a missing extra
     * does nothing. A missing campaignId is stored as an empty string, and the time is
     * day/month/year with a 24-hour clock.
     */
    fun checkOpenAction(intent: Intent?) {
        if (intent?.getBooleanExtra("opened", false) == true) {
            GlobalScope.launch(Dispatchers.IO) {
                val dao = db.eventDao()
                dao.insertEvent(event = EventEntity(
                    eventName = "OPENED",
                    properties = "",
                    campaignId = intent.getStringExtra("campaignId")?:"",
                    time = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(Date(System.currentTimeMillis()))
                ))
            }
            // Runs right after the insert is launched, without waiting for it to finish.
            EventLogWorker.schedulePeriodicWork(workManager)
        }

    }

    fun init(
        appId: String,
        additionalParams: List<Pair<String, String>> = emptyList()
    ) {
        Companion.appId = appId
        this.optionalData = additionalParams
        scope.launch {
            try {
                // Suspends until the Firebase task completes. If it fails, the exception is caught
                // below, so nothing is registered and enqueueNow is skipped.
                val token = FirebaseMessaging.getInstance().token.await()
                val userConfig = deviceInfo.createUserConfig(token, additionalParams)
                tokenUpdater.updateUserConfigIfNeeded(userConfig)
                // Reached only after the updater has returned, whether it saved, skipped or
                // scheduled a retry.
                EventLogWorker.enqueueNow(workManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun registerTokenOnChange(token: String) {

        scope.launch {
            try {
                val userConfig = deviceInfo.createUserConfig(token, optionalData)
                tokenUpdater.updateUserConfigIfNeeded(userConfig)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    companion object {
        @Volatile
        private var instance: TordazoMessaging? = null
        var appId: String = ""
            private set
        fun getInstance(context: Context): TordazoMessaging {
            return instance ?: synchronized(this) {
                instance ?: TordazoMessaging(
                    context,
                ).also {
                    instance = it
                }
            }
        }
    }
}

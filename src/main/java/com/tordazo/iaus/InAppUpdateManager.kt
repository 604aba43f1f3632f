package com.tordazo.iaus

import android.app.Activity
import android.util.Log
import com.google.android.play.core.appupdate.b_2
import com.google.android.play.core.appupdate.c_2
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import o9.InstallStateUpdatedListener
import r8.l_2

class InAppUpdateManager {

    private val TAG = "InAppUpdates"
    private lateinit var appUpdateManager: b_2
    private val remoteConfig = ub.a_2.a(eb.a_2.a)
    private val configSettings = ub.a_2.b {
        e(3600L)
    }
    /**
     * Stays "flexible" until a successful fetch replaces it, so resumeUpdateIfNeeded uses the
     * flexible path after a failed fetch.
     */
    private var updateType = "flexible" // Default type
    private lateinit var activity: Activity

    // Install state listener
    private val installStateListener = InstallStateUpdatedListener { state -> onInstallStateUpdate(state) }

    // Guards initialize() so it runs only once
    companion object {
        /**
         * Kept in the companion, so it is shared by every instance: only the first instance to
         * call initialize gets a manager and activity, and resumeUpdateIfNeeded on any other
         * instance does nothing.
         */
        private var initialized = false
    }

    fun initialize(activity: Activity) {
        if (initialized) return
        initialized = true
        this.activity = activity
        // Initialize the app update manager
        appUpdateManager = c_2.a(activity)

        // Settings and XML defaults are applied before the fetch below starts.
        remoteConfig.w(configSettings)
        remoteConfig.y(R.xml.remote_config_defaults)


        // Fetch Remote Config and then proceed
        remoteConfig.i()
            .b(activity) { task -> onRemoteConfigFetched(task) }
    }

    fun resumeUpdateIfNeeded() {
        // Check the current update status
        if (::appUpdateManager.isInitialized) {
            appUpdateManager.b().j { appUpdateInfo ->
                Log.d(TAG, "InAppUpdates status: ${appUpdateInfo.d()}")
                when {
                    // Checked first so a finished download is completed rather than started again.
                    appUpdateInfo.a() == InstallStatus.DOWNLOADED -> {
                        Log.d(TAG, "Install state: DOWNLOADED")
                        unregisterListener()
                    }
                    appUpdateInfo.d() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        Log.d(TAG, "DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS")
                        when (updateType) {
                            "flexible" -> {
                                // Only the flexible path registers the listener, which is needed
                                // for DOWNLOADED to reach onInstallStateUpdate; 1003 and 1004
                                // match the request codes used in startFlexibleUpdate and
                                // startImmediateUpdate.
                                appUpdateManager.d(installStateListener)
                                appUpdateManager.e(
                                    appUpdateInfo,
                                    AppUpdateType.FLEXIBLE,
                                    activity,
                                    1003
                                )
                            }
                            "immediate" -> {
                                appUpdateManager.e(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE,
                                    activity,
                                    1004
                                )
                            }
                            else -> Log.d(TAG, "Invalid update type: $updateType")
                        }
                    }
                }
            }
        }
    }

    private fun startFlexibleUpdate() {
        try {
            appUpdateManager.b().j { appUpdateInfo ->
                if (appUpdateInfo.d() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.b(AppUpdateType.FLEXIBLE)) {
                    appUpdateManager.d(installStateListener)
                    appUpdateManager.e(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 1003)
                }
            }.g { exception ->
                logFlexibleError(exception)
            }
        } catch (ignored: Throwable) {
        }
    }

    private fun startImmediateUpdate() {
        appUpdateManager.b().j { appUpdateInfo ->
            if (appUpdateInfo.d() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.b(AppUpdateType.IMMEDIATE)) {
                appUpdateManager.e(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 1004)
            }
        }.g { exception ->
            logImmediateError(exception)
        }
    }

    private fun logFlexibleError(exception: Exception) {
        Log.e(TAG, "checkForImmediateAppUpdate error $exception")
    }

    private fun logImmediateError(exception: Exception) {
        Log.e(TAG, "checkForImmediateAppUpdate error $exception")
    }

    private fun onRemoteConfigFetched(task: l_2<*>) {
        if (task.t()) {
            // Any value other than the two below starts no update, and resumeUpdateIfNeeded later
            // logs it as invalid.
            updateType = remoteConfig.o("in_app_update_type")
            Log.d(TAG, "Config params: $updateType")

            when (updateType) {
                "flexible" -> startFlexibleUpdate()
                "immediate" -> startImmediateUpdate()
            }
        } else {
            Log.e(TAG, "Remote config fetch failed")
        }
    }

    private fun onInstallStateUpdate(installState: InstallState) {
        when {
            installState.c() == InstallStatus.DOWNLOADING -> {
                val bytesDownloaded = installState.a()
                val totalBytesToDownload = installState.e()
                // Implement progress indicator here
            }
            installState.c() == InstallStatus.DOWNLOADED -> {
                unregisterListener()
            }
        }
    }

    /**
     * Also completes the update, so both the listener's DOWNLOADED case and resumeUpdateIfNeeded's
     * DOWNLOADED case lead to completion.
     */
    private fun unregisterListener() {
        appUpdateManager.c(installStateListener)
        completeUpdate()
    }

    private fun completeUpdate() {
        // Skipped while the activity is finishing; a later resumeUpdateIfNeeded that sees
        // DOWNLOADED tries again.
        if (!activity.isFinishing) {
            appUpdateManager.a()
        }
    }
}

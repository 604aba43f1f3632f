/*
 * Runs the Play in-app update flow, with its type chosen by Firebase Remote Config. initialize
 * runs once, creates the AppUpdateManager, sets the config fetch interval and defaults, and then
 * fetches the config. When the fetch completes, the "in_app_update_type" value starts a flexible
 * or an immediate flow, but only if an update is available and that type is allowed. A flexible
 * flow registers installStateListener, and its DOWNLOADED state unregisters the listener and
 * completes the install. resumeUpdateIfNeeded re-enters a flow when the activity comes back, and
 * it does nothing until initialize has set appUpdateManager.
 */
package com.tordazo.iaus

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class InAppUpdateManager {

    private val TAG = "InAppUpdates"
    private lateinit var appUpdateManager: AppUpdateManager
    private val remoteConfig = Firebase.remoteConfig
    private val configSettings = remoteConfigSettings {
        // Fetches within an hour of the last one use the cached config values.
        minimumFetchIntervalInSeconds = 3600L
    }
    /**
     * Stays "flexible" until a successful fetch replaces it, so a resume before then follows the
     * flexible path.
     */
    private var updateType = "flexible" // Default type
    private lateinit var activity: Activity

    // Install state listener
    private val installStateListener = InstallStateUpdatedListener { state -> onInstallStateUpdate(state) }

    // Guards initialize() so it runs only once
    companion object {
        /**
         * Kept in the companion, so it is shared by every instance, and a second instance's
         * initialize returns early with its lateinit fields unset.
         */
        private var initialized = false
    }

    fun initialize(activity: Activity) {
        if (initialized) return
        initialized = true
        this.activity = activity
        // Initialize the app update manager
        appUpdateManager = AppUpdateManagerFactory.create(activity)

        remoteConfig.setConfigSettingsAsync(configSettings)
        // Settings and defaults are set before the fetch, and the XML defaults cover keys the
        // server does not send.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)


        // Fetch Remote Config and then proceed
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(activity) { task -> onRemoteConfigFetched(task) }
    }

    fun resumeUpdateIfNeeded() {
        // Check the current update status
        if (::appUpdateManager.isInitialized) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                Log.d(TAG, "InAppUpdates status: ${appUpdateInfo.updateAvailability()}")
                when {
                    // An update already downloaded is installed first, whatever the configured
                    // type.
                    appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> {
                        Log.d(TAG, "Install state: DOWNLOADED")
                        unregisterListener()
                    }
                    // A flow that was started earlier and is still running is restarted with the
                    // type taken from updateType.
                    appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        Log.d(TAG, "DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS")
                        when (updateType) {
                            "flexible" -> {
                                // The listener is registered before the flow starts, so no state
                                // change is missed.
                                appUpdateManager.registerListener(installStateListener)
                                appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.FLEXIBLE,
                                    activity,
                                    1003
                                )
                            }
                            "immediate" -> {
                                appUpdateManager.startUpdateFlowForResult(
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
        // The try catches only throws during the call itself, and a failed info task goes to the
        // failure listener.
        try {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    appUpdateManager.registerListener(installStateListener)
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 1003)
                }
            }.addOnFailureListener { exception ->
                logFlexibleError(exception)
            }
        } catch (ignored: Throwable) {
        }
    }

    private fun startImmediateUpdate() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // An immediate flow registers no listener, because the update runs in the
                // foreground.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 1004)
            }
        }.addOnFailureListener { exception ->
            logImmediateError(exception)
        }
    }

    private fun logFlexibleError(exception: Exception) {
        Log.e(TAG, "checkForImmediateAppUpdate error $exception")
    }

    private fun logImmediateError(exception: Exception) {
        Log.e(TAG, "checkForImmediateAppUpdate error $exception")
    }

    private fun onRemoteConfigFetched(task: Task<*>) {
        if (task.isSuccessful) {
            updateType = remoteConfig.getString("in_app_update_type")
            Log.d(TAG, "Config params: $updateType")

            // Any value other than the two names starts no flow.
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
            installState.installStatus() == InstallStatus.DOWNLOADING -> {
                val bytesDownloaded = installState.bytesDownloaded()
                val totalBytesToDownload = installState.totalBytesToDownload()
                // Implement progress indicator here
            }
            installState.installStatus() == InstallStatus.DOWNLOADED -> {
                // A finished download removes the listener and triggers the install.
                unregisterListener()
            }
            installState.installStatus() == InstallStatus.CANCELED ||
                installState.installStatus() == InstallStatus.FAILED -> {
                // On cancel or failure the listener is only removed, and no install is attempted.
                appUpdateManager.unregisterListener(installStateListener)
            }
        }
    }

    private fun unregisterListener() {
        appUpdateManager.unregisterListener(installStateListener)
        // Called from both the listener path and the resume path once a download is complete.
        completeUpdate()
    }

    private fun completeUpdate() {
        // Skipped while the activity is finishing, so the install waits for a later resume.
        if (!activity.isFinishing) {
            appUpdateManager.completeUpdate()
        }
    }
}

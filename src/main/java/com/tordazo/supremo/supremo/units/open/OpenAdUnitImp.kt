package com.tordazo.supremo.supremo.units.open

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.tordazo.supremo.supremo.available.AvailableChecker
import com.tordazo.supremo.supremo.lifecycle.AppLifecycle
import com.tordazo.supremo.supremo.lifecycle.LifecycleListener
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.AdGms
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.utils.AdLogger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Bridges the [OpenLoader] with the [OpenAdUnit] interface and app lifecycle.
 *
 * Responsibilities:
 * - Monitors app lifecycle (resume/start) and triggers ad display when configured.
 * - Handles availability checks to ensure ads are shown only when allowed.
 * - Manages ad display and state via [OpenAdUnit.isShowing].
 * - Handles ad full-screen callbacks to update state and reload the next ad.
 *
 * @param context Application context for ad loading and lifecycle management.
 * @param supremoData Ad configuration model.
 */
class OpenAdUnitImp(
    val context: Context,
    private val supremoData: AdConfig,
) : OpenAdUnit, LifecycleListener {

    private val availableChecker by lazy { AvailableChecker(context, supremoData) }
    /**
     * SupervisorJob keeps one failed show job from cancelling the scope, so later lifecycle events
     * can still launch. Main is used because showing an ad touches the activity.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val loader by lazy { OpenLoader(context, supremoData) }

    private val lifecycle = AppLifecycle(context)

    init {
        // Registered at construction so onStart and onResume reach this unit before any manual
        // load.
        lifecycle.setListener(this)
    }

    /**
     * Attempts to show the open ad if it is allowed by configuration and visibility rules.
     */
    private fun showAd(): Job {
        return scope.launch {
            // The activity check runs before anything is requested, so a disallowed activity
            // neither consumes a buffered ad nor starts loading.
            if (availableChecker.canShowOnActivity(lifecycle.getCurrentActivity())) {
                loader.requestAd(object : OpenLoader.OpenReadyListener {
                    override fun onAdReady(open: AdGms) {
                        val fullScreenCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                OpenAdUnit.isShowing = false
                                // An App Open ad can be shown once, so the spent instance is
                                // dropped and loadAll refills the buffer.
                                open.appOpenAd = null
                                loader.loadAll()
                                AdLogger.logAction("Global Action: show", AdType.OPEN, open.key)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // A failed show only resets the flag; the instance stays on the
                                // unit and no reload starts here.
                                OpenAdUnit.isShowing = false
                            }

                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                OpenAdUnit.isShowing = true
                            }
                        }
                        // The callback is attached before show so the showed and dismissed events
                        // update isShowing.
                        open.appOpenAd?.fullScreenContentCallback = fullScreenCallback

                        // The global rule is checked again when the ad is ready. With no current
                        // activity nothing is shown and the ad stays buffered.
                        if (open.appOpenAd != null && availableChecker.isGlobalAdAllowed()) {
                            lifecycle.getCurrentActivity()?.let { activity ->
                                open.appOpenAd?.show(activity)

                            }
                        }
                    }
                })
            }

        }

    }

    /**
     * Updates the internal availability counter.
     */
    override fun onAvailabilityChanged(count: Int) {
        availableChecker.skipCounter = count
    }

    /**
     * Triggers the loading of the open ad if it's not already being loaded or buffered.
     */
    override fun loadAd() {
        loader.loadAll()
    }

    /**
     * Called when the app enters the foreground.
     * Triggers ad display if [OpenTrigger.ON_RESUME] is selected.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Only the configured trigger proceeds, so each foreground shows from at most one of
        // onStart or onResume.
        if (AdConfig.getOpenAdTrigger() != OpenTrigger.ON_RESUME) return
        if (AdConfig.isOpenAdDisabled()) return

        showAd()
    }

    /**
     * Called on the lifecycle's start event.
     * Triggers ad display if [OpenTrigger.ON_START] is selected.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        if (AdConfig.getOpenAdTrigger() != OpenTrigger.ON_START) return
        if (AdConfig.isOpenAdDisabled()) return

        showAd()
    }

}

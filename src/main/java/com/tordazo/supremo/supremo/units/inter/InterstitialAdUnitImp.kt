/*
 * Shows interstitial ads. Every public show call goes through showInternal, which checks the block
 * flag and availability, then asks InterLoader for an ad through a callback while a timeout
 * coroutine races it. Two pieces of state are shared across calls: the loading dialog in adDialog,
 * and coroutineScope, whose children are the timeout jobs. Cancelling those children stops a
 * pending timeout. A lifecycle observer closes the dialog when the activity that owns it stops.
 * After an ad is dismissed or fails to show, it is handed back to the loader and preload runs
 * again.
 */
package com.tordazo.supremo.supremo.units.inter

import android.app.Activity
import android.content.Context
import com.tordazo.supremo.supremo.available.AvailableChecker
import com.tordazo.supremo.supremo.base.AdComponents
import com.tordazo.supremo.supremo.lifecycle.AppLifecycle
import com.tordazo.supremo.supremo.lifecycle.LifecycleEvent
import com.tordazo.supremo.supremo.lifecycle.LifecycleEvent2
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.AdGms
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.utils.AdLogger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import dialog.AdDialog
import pausing.PausingJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InterstitialAdUnitImp(private val context: Context, private val supremoData: AdConfig) : InterstitialAdUnit {

    /**
     * At most one loading dialog is referenced at a time, and clearDialog detaches and drops it.
     */
    private var adDialog: AdDialog? = null
    private val interLoader by lazy { InterLoader(context, supremoData) }
    private val availableChecker by lazy { AvailableChecker(context, supremoData) }
    /**
     * Holds only timeout jobs. cancelChildren stops them but leaves the scope active, so later
     * calls can still launch new ones.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private val timeoutDefault: Long = supremoData.timeoutMillis

    init {
        observeLifecycle()
    }

    override fun showInter(
        activity: Activity,
        keyAd: String,
        timeout: Long,
        actionShow: (Boolean) -> Unit
    ) {
        // Uses the loading dialog and passes no PausingJob to preload.
        showInternal(keyAd, activity, actionShow, true, timeout, null)
    }

    fun preload(data: PausingJob?) {
        // Runs after every dismissal or show failure, so the next ad is loaded from the given
        // data.
        this.interLoader.showInterFrom(data)
    }

    fun showAdWithData(
        activity: Activity,
        keyAd: String,
        timeout: Long,
        data: PausingJob?,
        actionShow: (Boolean) -> Unit
    ) {
        showInternal(keyAd, activity, actionShow, true, timeout, data)
    }

    override fun showSoft(
        activity: Activity,
        keyAd: String,
        timeout: Long,
        actionShow: (Boolean) -> Unit
    ) {
        // Passes false for useLoadingAd, so no loading dialog appears when the loader reports no
        // loaded ad.
        showInternal(keyAd, activity, actionShow, false, timeout, null)
    }

    private fun observeLifecycle() {
        AppLifecycle.lifecycleLiveData.observeForever { event ->
            when (event.state) {
                LifecycleEvent2.ON_STOP -> {
                    dismissForActivity(event)

                }
                else -> {}
            }
        }
    }

    private fun clearDialog() {
        // Does nothing when no dialog exists, because every call is null-safe.
        adDialog?.setListener(null)
        adDialog?.dismiss()
        adDialog = null
    }

    private fun dismissForActivity(event: LifecycleEvent) {
        // With no dialog this is null. A stopping activity with a null name would then match, and
        // clearDialog runs harmlessly.
        val activityName = adDialog?.activity?.javaClass?.name
        val eventName = event.activityName
        if (eventName == activityName) {
            clearDialog()
        }
    }

    private fun showInternal(
        key: String,
        context: Activity,
        adClose: (Boolean) -> Unit,
        useLoadingAd: Boolean,
        timeout: Long,
        data: PausingJob?,
    ) {
        // Maps -1 to the configured default and 0 to 100 ms, and keeps anything else. For example,
        // 5000 stays 5000. A value such as -5 reaches delay, which returns at once.
        val timeoutInput = when (timeout) {
            -1L -> this.timeoutDefault // Tham số mặc định
            0L -> 100L
            else -> timeout
        }
        AdLogger.log("Action: call show", AdType.INTERSTITIAL, key)
        if (AdConfig.getIsAdsBlocked()) {
            AdLogger.log(
                "Available: blocked (prem, emergency, not active)",
                AdType.INTERSTITIAL, key
            )
            // Blocked ads count as already closed, so the caller gets true without any load.
            adClose.invoke(true)
            return
        }
        if (availableChecker.canShow(key)) {
            var isTimeOut = false
            var isClosedOnStart = false
            interLoader.loadInterstitial(key, object : AdComponents.AdCallback {
                // Cancels the pending timeout and reports false to the caller.
                override fun onStart() {
                    if (isTimeOut) return
                    clearDialog()
                    coroutineScope.coroutineContext.cancelChildren()
                    isClosedOnStart = true
                    adClose.invoke(false)
                }

                override fun onEnd() {
                    clearDialog()
                    if (isTimeOut) return
                    AdLogger.log("Action: loaded not found", AdType.INTERSTITIAL, key)
                    // The timeout closes this dialog later if no result arrives.
                    if (useLoadingAd) {
                        if (context.isFinishing) return
                        adDialog = AdDialog(context)
                        adDialog?.show()
                    }
                }

                override fun onResult(adGms: AdGms) {
                    clearDialog()
                    if (isTimeOut) return

                    // Callbacks are attached before show so that no event is missed.
                    adGms.interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            clearDialog()
                            InterstitialAdUnit.setShowing(false)
                            adClose.invoke(true)
                            interLoader.addInter(adGms)
                            preload(data)
                        }

                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                            super.onAdFailedToShowFullScreenContent(p0)
                            clearDialog()
                            InterstitialAdUnit.setShowing(false)
                            // Cancels the timeout so adClose is not called a second time by it.
                            coroutineScope.coroutineContext.cancelChildren()
                            adClose.invoke(false)
                            interLoader.addInter(adGms)
                            preload(data)
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Stops the timeout before it can report false while the ad is on
                            // screen.
                            coroutineScope.coroutineContext.cancelChildren()
                            super.onAdShowedFullScreenContent()
                            clearDialog()
                            AdLogger.log("Global Action: show", AdType.INTERSTITIAL, key)
                            InterstitialAdUnit.setShowing(true)
                        }
                    })

                    // Hiện quảng cáo nếu chưa block global
                    if (availableChecker.isGlobalAdAllowed()) {
                        // When this is skipped, nothing cancels the timeout, so the caller still
                        // gets false when it expires.
                        adGms.interstitialAd?.show(context)
                    }
                }
            }
            )
            if (!isClosedOnStart) startTimeout(adClose, timeoutInput) {
                isTimeOut = true
            }

        } else {
            // The ad is not available for this key, so the caller gets false with no load.
            InterstitialAdUnit.setShowing(false)
            clearDialog()
            adClose.invoke(false)
        }
    }

    private fun startTimeout(
        adClose: (Boolean) -> Unit,
        timeout: Long,
        actionTimeOut: () -> Unit,
    ) {
        // Only the newest call keeps a timer. An earlier call's timeout is cancelled, so its
        // adClose no longer fires from the timeout.
        coroutineScope.coroutineContext.cancelChildren()
        startLoadingTimeoutJob(adClose, timeout, actionTimeOut)
    }

    private fun startLoadingTimeoutJob(
        adClose: (Boolean) -> Unit,
        timeout: Long,
        actionTimeOut: () -> Unit,
    ): Job {
        return coroutineScope.launch {
            InterstitialAdUnit.setShowing(false)
            delay(timeout)
            // Runs on Main: it calls adClose(false) first, then sets isTimeOut, then closes the
            // dialog.
            withContext(Dispatchers.Main) {
                AdLogger.log("Action timeOut", AdType.INTERSTITIAL, timeout.toString())
                adClose.invoke(false)
                actionTimeOut()
                clearDialog()
            }
        }
    }


}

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
import dialog.AdDialog
import zodiac.Zodiac
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InterstitialAdUnitImp(private val context: Context, private val supremoData: AdConfig) : InterstitialAdUnit {

    private var adDialog: AdDialog? = null
    private val interLoader by lazy { InterLoader(context, supremoData) }
    private val availableChecker by lazy { AvailableChecker(context, supremoData) }
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private val timeoutDefault: Long = AdConfig.defaultTimeoutMillis()

    init {
        observeLifecycle()
    }

    override fun showInter(
        activity: Activity,
        keyAd: String,
        timeout: Long,
        actionShow: (Boolean) -> Unit
    ) {
        showInternal(keyAd, activity, actionShow, true, timeout, null)
    }

    fun preload(data: Zodiac?) {
        this.interLoader.loadInterstitialWithDefaultKey(data)
    }

    fun showAdWithData(
        activity: Activity,
        keyAd: String,
        timeout: Long,
        data: Zodiac?,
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
        showInternal(keyAd, activity, actionShow, false, timeout, null)
    }

    private fun observeLifecycle() {
        AppLifecycle.lifecycleLiveData.observeForever { event ->
            when (event.state) {
                LifecycleEvent2.ON_STOP -> {
                    dismissForActivity(event)

                }
            }
        }
    }

    private fun clearDialog() {
        adDialog?.setCallback(null)
        adDialog?.dismiss()
        // Clearing does nothing when no dialog is held.
        adDialog = null
    }

    private fun dismissForActivity(event: LifecycleEvent) {
        val activityName = adDialog?.getActivity()?.javaClass?.name
        val eventName = event.activityClassName
        // Only the dialog's own activity stopping dismisses it. With no dialog the name is null
        // and nothing is cleared.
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
        data: Zodiac?,
    ) {
        // Maps the timeout argument: -1 uses the configured default, 0 becomes 100 ms, and any
        // other value is used as given. For example, a timeout of 0 ends the wait after 100 ms.
        val timeoutInput = when (timeout) {
            -1L -> this.timeoutDefault // Tham số mặc định
            0L -> 100L
            else -> timeout
        }
        AdLogger.log("Action: call show", AdType.INTERSTITIAL, key)
        if (AdConfig.isBlocked()) {
            AdLogger.log(
                "Available: blocked (prem, emergency, not active)",
                AdType.INTERSTITIAL, key
            )
            // Blocked ads are reported as a completed close (true) without loading anything.
            adClose.invoke(true)
            return
        }
        if (availableChecker.isInterAllowed(key)) {
            // Set only by the timeout job. Callbacks that arrive after the timeout return early,
            // so adClose runs once per call.
            var isTimeOut = false
            interLoader.loadInterstitial(key, object : AdComponents.AdCallback() {
                override fun onStart() {
                    if (isTimeOut) return
                    clearDialog()
                    // Cancels the pending timeout job so it cannot invoke adClose(false) after
                    // this result.
                    coroutineScope.coroutineContext.cancelChildren()
                    adClose.invoke(false)
                }

                // The dialog is cleared even after a timeout, so no loading dialog outlives the
                // wait.
                override fun onEnd() {
                    clearDialog()
                    if (isTimeOut) return
                    AdLogger.log("Action: loaded not found", AdType.INTERSTITIAL, key)
                    if (useLoadingAd) {
                        // A dialog cannot be attached to an activity that is finishing, so no
                        // loading dialog is shown then.
                        if (context.isFinishing) return
                        adDialog = AdDialog(context)
                        adDialog?.show()
                    }
                }

                override fun onResult(adGms: AdGms) {
                    clearDialog()
                    if (isTimeOut) return

                    adGms.interstitialAd?.c(object : u6.h() {
                        override fun b() {
                            super.b()
                            clearDialog()
                            InterstitialAdUnit.setShowing(false)
                            adClose.invoke(true)
                            // After the ad closes, the ad object is returned to the loader and a
                            // fresh preload starts.
                            interLoader.addInter(adGms)
                            preload(data)
                        }

                        override fun c(p0: u6.a_2) {
                            super.c(p0)
                            clearDialog()
                            InterstitialAdUnit.setShowing(false)
                            coroutineScope.coroutineContext.cancelChildren()
                            adClose.invoke(false)
                            interLoader.addInter(adGms)
                            preload(data)
                        }

                        override fun e() {
                            coroutineScope.coroutineContext.cancelChildren()
                            super.e()
                            clearDialog()
                            AdLogger.log("Global Action: show", AdType.INTERSTITIAL, key)
                            InterstitialAdUnit.setShowing(true)
                        }
                    })

                    // Hiện quảng cáo nếu chưa block global
                    if (availableChecker.isGlobalAdAllowed()) {
                        adGms.interstitialAd?.e(context)
                    }
                }
            }
            )
            startTimeout(adClose, timeoutInput) {
                isTimeOut = true
            }

        } else {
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
        // Only one timeout runs per unit. A newer show cancels the wait of any earlier show still
        // pending.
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
            // The scope runs on IO, so the callback and the dialog work are switched to the main
            // thread.
            withContext(Dispatchers.Main) {
                AdLogger.log("Action timeOut", AdType.INTERSTITIAL, timeout.toString())
                adClose.invoke(false)
                actionTimeOut()
                clearDialog()
            }
        }
    }


}

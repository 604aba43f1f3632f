/*
 * Loads rewarded interstitial ads for the pending REWARD_INTER units in the config, each as its
 * own asynchronous request on the app coroutine scope. loadAll takes the units in the order the
 * prioritized list returns and starts loadReward for each, wrapping the caller's lambda in an
 * AdLoadCallback. loadReward registers that callback, skips a unit that is already loading, marks
 * the unit as in flight and calls the SDK. The SDK callback stores the loaded ad on the unit's
 * bannerAd field, or clears it on failure. It then reports the unit back to the list, clears the
 * in-flight mark and notifies the registered callbacks.
 */
package com.tordazo.supremo.supremo.units.reward

import android.content.Context
import com.tordazo.supremo.supremo.base.AdComponents
import com.tordazo.supremo.supremo.base.SupremoImp
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.AdGms
import com.tordazo.supremo.supremo.model.AdLoadCallback
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.units.inter.PrioritizedInterList
import com.tordazo.supremo.supremo.utils.AdLogger
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlinx.coroutines.launch

class RewardInterLoader(
    val context: Context,
    val supremoData: AdConfig
): AdComponents() {

    /**
     * Built on first use, from the units the config lists under REWARD_INTER.
     */
    private val interAd by lazy {
        PrioritizedInterList(supremoData.getUnitsByType(AdType.REWARD_INTER))
    }


    fun loadAll(
        actionLoad: (AdGms, Boolean) -> Unit = { _, _ -> }
    ) {
        interAd.getPendingSorted().forEach { ad ->
            loadReward(ad, object : AdLoadCallback {
                override fun onResult(inter: AdGms, isLoaded: Boolean) {
                    actionLoad.invoke(inter, isLoaded)
                }
            })
        }
    }

    private fun loadReward(adGms: AdGms, callbackParma: AdLoadCallback?) {
        // If appScope is null, nothing runs, so the callback is never registered and never called.
        SupremoImp.appScope?.launch block@{
            // Registering before the duplicate check means a second caller for a unit that is
            // already loading still gets the result when the first request finishes.
            callbackParma?.let { callbackRegistry.register(adGms, it) }
            if (loadsInFlight.contains(adGms)) return@block
            AdLogger.logInfo("Global Action: start load", AdType.REWARD_INTER, adGms.key, adGms.adId)
            // This mark is set before the SDK call and removed in both callbacks. Without it,
            // overlapping loadAll calls would request the same unit twice.
            loadsInFlight.remember(adGms)
            RewardedInterstitialAd.load(
                context,
                adGms.adId,
                requestFactory.buildAdMobRequest(),
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)
                        AdLogger.logError("Global Action: failed to load", AdType.REWARD_INTER, adGms.key, adGms.adId, p0)
                        // Clearing the field on failure keeps no earlier ad on the unit.
                        adGms.bannerAd = null
                        // The list is told on failure as well, using the same method as on
                        // success.
                        interAd.onAdLoaded(adGms)
                        // The mark is cleared on both paths, so a later loadAll can try this unit
                        // again.
                        loadsInFlight.forget(adGms)
                        callbackRegistry.notifyResult(adGms, false)
                    }

                    override fun onAdLoaded(p0: RewardedInterstitialAd) {
                        super.onAdLoaded(p0)
                        AdLogger.logInfo("Global Action: loaded", AdType.REWARD_INTER, adGms.key, adGms.adId)
                        adGms.bannerAd = p0
                        interAd.onAdLoaded(adGms)
                        loadsInFlight.forget(adGms)
                        callbackRegistry.notifyResult(adGms, true)
                    }


                }
            )
        }
    }
}

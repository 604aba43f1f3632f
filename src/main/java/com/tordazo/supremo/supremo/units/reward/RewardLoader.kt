/*
 * Loads rewarded ads for the pending REWARD units in the config, one asynchronous request per unit
 * on the app coroutine scope. loadAll walks the units in the order the prioritized list gives and
 * adapts the caller's lambda into an AdLoadCallback for each one. loadReward registers the
 * callback and skips units already in flight. It then marks the unit and calls the SDK. On success
 * the ad gets a paid-event listener and is stored on the unit's rewardedAd field. On failure that
 * field is cleared. Both paths then report the unit to the list, drop the in-flight mark and
 * notify every registered callback with the outcome.
 */
package com.tordazo.supremo.supremo.units.reward

import android.content.Context
import androidx.core.os.bundleOf
import com.tordazo.supremo.supremo.base.AdComponents
import com.tordazo.supremo.supremo.base.SupremoImp
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.AdGms
import com.tordazo.supremo.supremo.model.AdLoadCallback
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.units.inter.PrioritizedInterList
import com.tordazo.supremo.supremo.utils.AdLogger
import com.tordazo.supremo.supremo.utils.MicrosConverter
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.launch

class RewardLoader(
    val context: Context,
    val supremoData: AdConfig,
): AdComponents() {

    /**
     * Created on first use, from the config's REWARD units.
     */
    private val rewardAd by lazy {
        PrioritizedInterList(supremoData.getUnitsByType(AdType.REWARD))
    }

    // Logs paid events of the ad and returns the same ad
    private fun withPaidEventListener(rewardedAd: RewardedAd): RewardedAd {
        // The logging flag is read each time a paid event fires, not at load time, so changing it
        // after the load still takes effect.
        rewardedAd.setOnPaidEventListener { adValue ->
            if (!AdConfig.getAdFlags().isLoggingEnabled) return@setOnPaidEventListener
            // Under the AdMob API this value is in millionths of the currency unit. It is passed
            // to MicrosConverter before logging.
            val valueMicros = adValue.valueMicros
            val currencyCode = adValue.currencyCode
            AdLogger.logEvent("ad_impression_custom", bundleOf(
                "value" to MicrosConverter.convert(valueMicros),
                "currency" to currencyCode
            ))
        }
        return rewardedAd
    }

    fun loadAll(
        actionLoad: (AdGms, Boolean) -> Unit = { _, _ -> }
    ) {
        rewardAd.getPendingSorted().forEach { ad ->
            loadReward(ad, object : AdLoadCallback {
                override fun onResult(inter: AdGms, isLoaded: Boolean) {
                    actionLoad.invoke(inter, isLoaded)
                }
            })
        }
    }

    private fun loadReward(adGms: AdGms, callbackParma: AdLoadCallback?) {
        // With a null appScope, no load starts and the callback is never registered.
        SupremoImp.appScope?.launch block@{
            // Registration comes before the duplicate check, so extra callers for a unit that is
            // already loading are still notified once it finishes.
            callbackParma?.let { callbackRegistry.register(adGms, it) }
            if (loadsInFlight.contains(adGms)) return@block
            AdLogger.logInfo("Global Action: start load", AdType.REWARD, adGms.key, adGms.adId)
            // Set before the SDK call and cleared in both outcomes, so at most one request per
            // unit is pending at a time.
            loadsInFlight.remember(adGms)
            RewardedAd.load(
                context,
                adGms.adId,
                requestFactory.buildAdMobRequest(),
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)
                        AdLogger.logError("Global Action: failed to load", AdType.REWARD, adGms.key, adGms.adId, p0)
                        // On failure the field is cleared, so no earlier ad is left on the unit.
                        adGms.rewardedAd = null
                        rewardAd.onAdLoaded(adGms)
                        // Cleared on both paths, so a later loadAll can retry this unit.
                        loadsInFlight.forget(adGms)
                        callbackRegistry.notifyResult(adGms, false)
                    }

                    override fun onAdLoaded(p0: RewardedAd) {
                        super.onAdLoaded(p0)
                        AdLogger.logInfo("Global Action: loaded", AdType.REWARD, adGms.key, adGms.adId)
                        // The listener is attached before the ad is stored, so any caller that
                        // gets the ad from the unit gets it with paid-event logging in place.
                        adGms.rewardedAd = withPaidEventListener(p0)
                        rewardAd.onAdLoaded(adGms)
                        loadsInFlight.forget(adGms)
                        callbackRegistry.notifyResult(adGms, true)
                    }


                }
            )
        }
    }
}

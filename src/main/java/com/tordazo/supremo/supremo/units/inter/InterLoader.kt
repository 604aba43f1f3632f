/*
 * Loads AdMob interstitial ads for configured units and hands the results back to callers.
 * loadInter is the single path that starts a request. It registers the caller's callback and skips
 * a new request if that AdGms is already loading. On completion it stores or clears the ad,
 * updates interList, drops the in-flight mark and notifies the registered callbacks.
 * loadInterstitial serves one key through a single listener slot, returning a ready ad or loading
 * all of the unit's ads, while showInterFrom walks the pending list in priority order and loads
 * high-priority entries one at a time with a PausingJob paused.
 */
package com.tordazo.supremo.supremo.units.inter

import android.content.Context
import androidx.core.os.bundleOf
import com.tordazo.supremo.supremo.base.AdComponents
import com.tordazo.supremo.supremo.base.AdComponents.AdCallback
import com.tordazo.supremo.supremo.base.SupremoImp
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.AdGms
import com.tordazo.supremo.supremo.model.AdLoadCallback
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.model.AdUnitModel
import com.tordazo.supremo.supremo.model.Priority
import com.tordazo.supremo.supremo.utils.AdLogger
import com.tordazo.supremo.supremo.utils.MicrosConverter
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.launch
import pausing.PausingJob

internal class InterLoader(
    val context: Context,
    val supremoData: AdConfig,
) : AdComponents() {

    /**
     * Built on first access from the config's INTERSTITIAL units; this same instance is then
     * updated by every load result.
     */
    private val interList by lazy {
        PrioritizedInterList(supremoData.getUnitsByType(AdType.INTERSTITIAL))
    }

    /**
     * Single slot shared by loadInterstitial and its loadAll callback; a newer loadInterstitial
     * call replaces it, so results of an earlier, still-running load reach the newer listener, and
     * it is nulled after the first result is delivered.
     */
    private var listener: AdCallback? = null

    /**
     * Returns the same ad so the handler can be attached and the ad assigned in one expression, as
     * onAdLoaded does.
     */
    private fun InterstitialAd.setPaidEventHandler(): InterstitialAd {
        setOnPaidEventListener { trackImpressionValue(it) }
        return this
    }

    private fun trackImpressionValue(adValue: AdValue) {
        if (!AdConfig.getAdFlags().isLoggingEnabled) return
        val valueMicros = adValue.valueMicros
        val currencyCode = adValue.currencyCode
        AdLogger.logEvent(
            "ad_impression_custom",
            bundleOf(
                "value" to MicrosConverter.convert(valueMicros),
                "currency" to currencyCode
            )
        )
    }

    private fun loadInter(
        adGms: AdGms, callback: AdLoadCallback?
    ) {
        // When SupremoImp.appScope is null the whole block is skipped, so no request starts and
        // the callback is never registered or called.
        SupremoImp.appScope?.launch {
            if (callback != null) {
                // Registration comes before the in-flight check, so a caller asking for an ad that
                // is already loading is still registered under that AdGms.
                callbackRegistry.register(adGms, callback)
            }
            if (!loadsInFlight.contains(adGms)) {
                AdLogger.log(
                    "Global Action: start load", AdType.INTERSTITIAL, adGms.key,
                    adGms.adId, adGms.priority.toString()
                )
                // Marked before the request so a second call made during loading does not start a
                // duplicate; both outcome handlers forget it again.
                loadsInFlight.remember(adGms)
                InterstitialAd.load(
                    context,
                    adGms.adId,
                    requestFactory.buildAdMobRequest(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)
                            AdLogger.logFailure(
                                "Global Action: failed to load", AdType.INTERSTITIAL, adGms.key,
                                adGms.adId, adError
                            )
                            adGms.interstitialAd = null
                            interList.onAdLoaded(adGms)
                            loadsInFlight.forget(adGms)
                            callbackRegistry.notifyResult(adGms, false)
                        }

                        override fun onAdLoaded(ad: InterstitialAd) {
                            super.onAdLoaded(ad)
                            AdLogger.log(
                                "Global Action: loaded", AdType.INTERSTITIAL, adGms.key,
                                adGms.adId, adGms.priority.toString()
                            )
                            // The ad is stored on the AdGms itself, which is what
                            // PrioritizedInterList reads to treat the entry as loaded instead of
                            // pending.
                            adGms.interstitialAd = ad.setPaidEventHandler()
                            interList.onAdLoaded(adGms)
                            loadsInFlight.forget(adGms)
                            callbackRegistry.notifyResult(adGms, true)
                        }
                    }
                )
            }
        }
    }

    private fun loadAll(unit: AdUnitModel, callback: (AdGms, Boolean) -> Unit) {
        for (adGms in unit.listGms.gmsAds) {
            loadInter(adGms, object : AdLoadCallback {
                override fun onResult(ad: AdGms, success: Boolean) {
                    callback(ad, success)
                }
            })
        }
    }

    fun loadInterstitial(key: String, onInterstitialLoaded: AdCallback) {
        this.listener = onInterstitialLoaded

        // An unknown key is reported through onStart and clears the listener without loading
        // anything.
        val unit: AdUnitModel = interList.findUnit(key)
            ?: run {
                AdLogger.log("Available: Key Not Found", AdType.INTERSTITIAL, key)
                listener?.onStart()
                listener = null
                return
            }

        val currentAd: AdGms? = unit.getCurrentAdGms()
        // With no current ad, every AdGms of the unit is requested; the first result to arrive
        // calls onResult on success or onStart on failure and then clears the listener, so later
        // results find it null.
        if (currentAd == null) {
            listener?.onEnd()
            loadAll(unit, callback = { adItem, loaded ->
                if (loaded) listener?.onResult(adItem)
                else listener?.onStart()
                listener = null
            })
        } else {
            // A ready ad is returned at once without starting any load.
            listener?.onResult(currentAd)
            listener = null
        }

    }

    fun addInter(interModel: AdGms) {
        interList.onAdFailed(interModel)
    }

    fun showInterFrom(
        pausable: PausingJob?, list: ArrayList<AdGms>? = null, element: Int = 0,
        actionLoad: (adItem: AdGms, success: Boolean) -> Unit = { _, _ -> },
    ) {
        // The pending list is taken once and passed on through the recursion, so later steps index
        // into the same snapshot rather than a recomputed list.
        val listToProcess = list ?: interList.getPendingSorted()
        var currentElement = element
        // An index past the end, or an empty list, ends the walk without calling actionLoad.
        listToProcess.getOrNull(element)?.let { nextInterModel ->
            if (nextInterModel.priority.volume > Priority.MEDIUM.volume) {
                pausable?.pause() // Pause for high-priority ad
                loadInter(nextInterModel, object : AdLoadCallback {
                    override fun onResult(ad: AdGms, success: Boolean) {
                        pausable?.resume()
                        actionLoad(ad, success)
                        showInterFrom(
                            pausable = pausable, list = listToProcess, element = ++currentElement,
                            actionLoad = actionLoad
                        )
                    }
                })
            } else {
                // From the first entry at or below MEDIUM, all remaining entries are requested at
                // once, with no pausing and no further recursion; each result goes to actionLoad.
                currentElement.rangeTo(listToProcess.lastIndex).forEach { currentIndex ->
                    listToProcess.getOrNull(currentIndex)?.let { lowPriorityAd ->
                        loadInter(lowPriorityAd, object : AdLoadCallback {
                            override fun onResult(ad: AdGms, success: Boolean) {
                                actionLoad(ad, success)
                            }
                        })
                    }
                }
            }
        }
    }

}

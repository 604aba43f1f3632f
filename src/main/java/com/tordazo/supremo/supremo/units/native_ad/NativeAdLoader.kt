/*
 * Loads native ads for the configured NATIVE units and tracks them in a prioritized list.
 * requestNative serves an already loaded ad for a key or loads every entry of that key's unit,
 * then calls loadAll for the list's pending entries. All loads go through loadNative, which
 * registers the listener in callbackRegistry and skips entries held in loadsInFlight, so
 * concurrent requests for one entry share a single load. Each result updates the entry's nativeAd,
 * the list and the registered listeners.
 */
package com.tordazo.supremo.supremo.units.native_ad

import android.content.Context
import androidx.core.os.bundleOf
import com.tordazo.supremo.supremo.base.AdComponents
import com.tordazo.supremo.supremo.base.SupremoImp
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.AdGms
import com.tordazo.supremo.supremo.model.AdLoadCallback as AdLoadListener
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.model.AdUnitModel
import com.tordazo.supremo.supremo.units.inter.PrioritizedInterList
import com.tordazo.supremo.supremo.utils.AdLogger
import com.tordazo.supremo.supremo.utils.MicrosConverter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.launch

/**
 * 🧩 NativeAdLoader
 */
class NativeAdLoader(
    val context: Context, val supremoData: AdConfig
) : AdComponents() {
    /**
     * Built on first use, so the config must already hold its units then; every lookup and load
     * result goes through this one list.
     */
    private val interAd by lazy {
        PrioritizedInterList(
            supremoData.getUnitsByType(AdType.NATIVE)
        )
    }

    /**
     * Returns the same ad so it can be assigned in one expression; the paid event logs its value
     * only while logging is enabled.
     */
    private fun NativeAd.attachPaidListener(): NativeAd {
        /** ✅ لاگ مقدار تبلیغ */
        setOnPaidEventListener {
            if (!AdConfig.getAdFlags().isLoggingEnabled) return@setOnPaidEventListener
            val valueMicros = it.valueMicros
            val currency = it.currencyCode
            val valueUsd = MicrosConverter.convert(valueMicros)

            val bundle = bundleOf(
                "value" to valueUsd,
                "currency" to currency
            )

            AdLogger.logEvent("ad_impression_custom", bundle)
        }
        return this
    }

    private fun loadNative(
        adGms: AdGms,
        callbackParma: AdLoadListener?
    ) {
        // With no app scope nothing is launched, so no load starts and the listener is not
        // registered.
        SupremoImp.appScope?.launch {
            // Registered before the in-flight check so a second caller for an entry that is
            // already loading still gets that load's result.
            callbackParma?.let {
                callbackRegistry.register(adGms,it)
            }

            if (this@NativeAdLoader.loadsInFlight.contains(adGms)) return@launch

            AdLogger.logInfo("Global Action: start load",AdType.NATIVE,adGms.key,adGms.adId)

            // Marked before the request so repeat calls return early; both outcomes forget it so
            // the entry can be loaded again.
            this@NativeAdLoader.loadsInFlight.remember(adGms)


            val adLoader = AdLoader.Builder(context, adGms.adId)
                .forNativeAd { nativeAd ->
                    AdLogger.logInfo("Global Action: loaded",AdType.NATIVE,adGms.key,adGms.adId)
                    adGms.nativeAd = nativeAd.attachPaidListener()
                    interAd.onAdLoaded(adGms)
                    callbackRegistry.notifyResult(adGms, true)
                    this@NativeAdLoader.loadsInFlight.forget(adGms)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        AdLogger.logError("Global Action: failed to load",AdType.NATIVE,adGms.key,adGms.adId, adError)
                        // A failure clears any earlier ad, so the entry reads as not loaded.
                        adGms.nativeAd = null
                        interAd.onAdLoaded(adGms)
                        callbackRegistry.notifyResult(adGms, false)
                        this@NativeAdLoader.loadsInFlight.forget(adGms)
                    }
                })
                .build()


            adLoader.loadAd(this@NativeAdLoader.requestFactory.buildAdMobRequest())
        }
    }

    private fun loadEach(
        adUnit: AdUnitModel,
        actionLoad: (AdGms, Boolean) -> Unit
    ) {
        adUnit.listGms.gmsAds.forEach {
            loadNative(it,object:AdLoadListener{
                override fun onResult(inter: AdGms, loaded: Boolean) {
                    actionLoad(inter,loaded)
                }
            })
        }
    }

    fun requestNative(key: String, callbackParma: AdLoadCallback) {
        var callback: AdLoadCallback? = callbackParma
        val adGms = interAd.findLoadedByKey(key)
        val adUnit = interAd.findUnit(key)
        // An unknown key returns without calling the callback and without running loadAll.
        if (adUnit == null) {
            AdLogger.logWarning("Available: Key Not Found",AdType.INTERSTITIAL, key)
            return
        }
        if (adGms?.nativeAd != null) {
            callback?.onLoaded(adGms)
            callback = null
        } else {
            // Only the first result from any of the unit's entries reaches the caller, loaded or
            // not, because callback is cleared after it; with three entries, the two later results
            // are dropped.
            loadEach(adUnit) { adItem, _ ->
                callback?.onLoaded(adItem)
                callback = null
            }
        }
        // Runs in both cases to load the list's pending entries in priority order.
        loadAll()
    }

    fun loadAll(
        actionLoad: (AdGms, Boolean) -> Unit = { _, _ -> }
    ) {
        interAd.getPendingSorted().forEach {
            loadNative(it,object:AdLoadListener{
                override fun onResult(nativeModel: AdGms, loaded: Boolean) {
                    actionLoad(nativeModel,loaded)
                }
            })
        }
    }



    /**
     * Hands the entry to the list's onAdFailed.
     */
    fun cacheNativeAd(nativeModel: AdGms) {
        interAd.onAdFailed(nativeModel)
    }

    /**
     * After a failed load, adItem.nativeAd is null.
     */
    interface AdLoadCallback {
        fun onLoaded(adItem: AdGms)
    }
}

package com.tordazo.supremo.supremo.units.open

import android.content.Context
import androidx.core.os.bundleOf
import com.tordazo.supremo.supremo.base.AdComponents
import com.tordazo.supremo.supremo.base.SupremoImp
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.AdGms
import com.tordazo.supremo.supremo.model.AdLoadCallback
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.model.AdUnitModel
import com.tordazo.supremo.supremo.units.inter.PrioritizedInterList
import com.tordazo.supremo.supremo.utils.AdLogger
import com.tordazo.supremo.supremo.utils.MicrosConverter
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.launch

/**
 * Specialized ad loader for App Open Ads.
 *
 * This class manages loading and buffering of App Open Ads so that they are
 * ready to show when requested.
 *
 * @param context Application context for ad loading.
 * @param supremoData Configuration model containing global ad settings and keys.
 */
class OpenLoader(
    /** Application context for ad loading. */
    val context: Context,
    /** Configuration model containing global ad settings and keys. */
    val supremoData: AdConfig
) : AdComponents() {

    /**
     * Only one listener is held, so a later requestAd replaces an earlier one.
     */
    private var callback: OpenReadyListener? = null

    private val interstitialManager by lazy {
        PrioritizedInterList(supremoData.getUnitsByType(AdType.OPEN))
    }

    /**
     * Requests an available App Open Ad.
     * If an ad is buffered, it is returned immediately via the [OpenReadyListener].
     * If no ad is ready, it starts loading the pending units.
     *
     * @param callbackParma Listener to receive the [AdGms] once it is available.
     */
    fun requestAd(callbackParma: OpenReadyListener) {
        callback = callbackParma
        val appOpen = interstitialManager.getFirstUnit()

        // With no unit configured, the listener is dropped and nothing is loaded.
        if (appOpen == null) {
            callback = null;return
        }
        // A buffered ad is delivered synchronously and the listener is cleared. Otherwise loading
        // starts and the listener is not called during this request.
        appOpen.getCurrentAdGms()?.let {
            callback?.onAdReady(it)
            callback = null
        } ?: loadAll()

    }

    private var loadAction: (AdUnitModel, Boolean) -> Unit = { _, _ -> }

    /**
     * Starts loading every pending App Open Ad unit.
     */
    fun loadAll(actionLoad: (AdGms, Boolean) -> Unit = { _, _ -> }
    ) {

        // Every pending unit loads in parallel, each with its own callback forwarding to
        // actionLoad.
        interstitialManager.getPendingSorted().forEach { data ->
            startLoad(data, object : AdLoadCallback {
                override fun onResult(inter: AdGms, loaded: Boolean) {
                    actionLoad.invoke(inter, loaded)
                }
            })

        }

    }

    /**
     * Listener to handle the availability of a ready-to-show App Open Ad.
     */
    interface OpenReadyListener {
        fun onAdReady(open: AdGms)
    }

    /**
     * Starts loading a specific App Open Ad configuration.
     * Registers [loadCallback] and, unless [adGms] is already loading, loads the ad;
     * the result is stored on [adGms] and reported to the model.
     *
     * @param adGms The model data for the specific ad unit.
     */
    private fun startLoad(adGms: AdGms, loadCallback: AdLoadCallback?) {
        // When appScope is null, no load starts and the callback is not registered.
        SupremoImp.appScope?.launch {

            loadCallback?.let {
                // The callback is registered even when a load is already running, so it still gets
                // that load's result.
                callbackRegistry.register(adGms, it)
            }

            // A unit already being loaded is not requested a second time.
            if (!loadsInFlight.contains(adGms)) {
                AdLogger.logInfo("Global Action: start load", AdType.OPEN, adGms.key, adGms.adId)
                loadsInFlight.remember(adGms)

                AppOpenAd.load(context,
                    adGms.adId,
                    requestFactory.buildAdMobRequest(),
                    1,
                    object : AppOpenAd.AppOpenAdLoadCallback() {


                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            AdLogger.logError(
                                "Global Action: failed to load",
                                AdType.OPEN,
                                adGms.key,
                                adGms.adId,
                                loadAdError
                            )
                            // On failure the unit leaves the pending list and is marked finished,
                            // so a later loadAll can retry it. The result is then reported as
                            // false.
                            adGms.appOpenAd = null
                            interstitialManager.onAdLoaded(adGms)
                            loadsInFlight.forget(adGms)
                            callbackRegistry.notifyResult(adGms, false)

                        }

                        override fun onAdLoaded(ad: AppOpenAd) {
                            super.onAdLoaded(ad)
                            AdLogger.logInfo("Global Action: loaded", AdType.OPEN, adGms.key, adGms.adId)
                            // The paid listener is attached before the ad is stored, so every
                            // impression from this instance is reported.
                            adGms.appOpenAd = ad.setPaidListener()
                            interstitialManager.onAdLoaded(adGms)
                            loadsInFlight.forget(adGms)

                            callbackRegistry.notifyResult(adGms, true)
                        }
                    })
            }


        }
    }

    /**
     * Logs paid events as `ad_impression_custom` when paid event logging is enabled.
     */
    private fun AppOpenAd.setPaidListener(): AppOpenAd {
        setOnPaidEventListener { adValue ->
            if (!AdConfig.getAdFlags().isLoggingEnabled) return@setOnPaidEventListener
            // valueMicros is in millionths of the currency unit and is converted before logging.
            val value = adValue.valueMicros
            val currency = adValue.currencyCode

            AdLogger.logEvent(
                "ad_impression_custom", bundleOf(
                    "value" to MicrosConverter.convert(value),
                    "currency" to currency,
                )
            )


        }
        return this
    }


}

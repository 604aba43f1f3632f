/*
 * Collects ad settings through chained calls, then loads the remote config and builds the ad
 * runtime from it. Each setter returns the builder, and build() ends the chain. build() sets the
 * shared status to PROGRESS and asks SupremoApi for the config. On either outcome it builds a
 * SupremoImp on the main thread, sends a report, calls the callback and sets the final status. The
 * server's AdConfig is used on success, and the locally assembled one on error.
 */
package com.tordazo.supremo.supremo.base

import android.content.Context
import com.tordazo.supremo.supremo.api.SupremoApi
import com.tordazo.supremo.supremo.available.Probability
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.model.AdUnitModel
import com.tordazo.supremo.supremo.model.GmsAdList
import com.tordazo.supremo.supremo.model.LoadState
import com.tordazo.supremo.supremo.model.Priority
import com.tordazo.supremo.supremo.model.ScreenMode
import com.tordazo.supremo.supremo.units.banner.BannerAdManager
import com.tordazo.supremo.supremo.units.inter.InterstitialAdUnitImp
import com.tordazo.supremo.supremo.units.native_ad.NativeAdCreator
import com.tordazo.supremo.supremo.units.open.OpenAdUnitImp
import com.tordazo.supremo.supremo.units.reward.RewardUnit
import com.tordazo.supremo.supremo.utils.AdFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SupremoBuilder(private val context: Context) : AdLoaderBuilder {

    /**
     * Holds everything added through this builder, and is the config used when loading fails.
     */
    private val data: AdConfig = AdConfig()
    private var callback: (Boolean) -> Unit = NoopCallback

    init {
        // The app id is read once, at construction, so SupremoAdFacade.appId must already be set;
        // later changes are not picked up.
        data.supremoAppId = SupremoAdFacade.appId
    }

    override fun addNetworkExtras(vararg clazz: Class<*>) = apply {
        // Classes are appended to excludeOpenAds in the order given.
        data.excludeOpenAds.addAll(clazz)
    }

    override fun addAdUnitFull(
        adUnitType: AdType,
        keyAd: String,
        adLoadProbability: Int,
        priority: Priority,
        catchStrategy: ScreenMode,
        vararg defaultId: String
    ): SupremoBuilder {
        // The same id list is passed as both lists. For ids "a", "b" each list is [a, b], and no
        // ids gives two empty lists.
        val gms = GmsAdList.create(defaultId.toList(), defaultId.toList(), adUnitType, keyAd, priority)
        // Every unit added here is enabled and has startActionWithAds set, and this method gives
        // no way to change either.
        data.listAdUnit.add(
            AdUnitModel(
                adUnitType = adUnitType,
                listGms = gms,
                key = keyAd,
                probability = adLoadProbability,
                startActionWithAds = true,
                catchStrategy = catchStrategy,
                priority = priority,
                enabled = true,
            )
        )
        return this
    }

    fun setCallback(action: ((Boolean) -> Unit)): SupremoBuilder {
        callback = action
        return this
    }

    override fun setAdFlags(loggerConfig: AdFlags): SupremoBuilder {
        // Flags are stored on AdConfig itself, not on this builder's data, so they apply beyond
        // this instance.
        AdConfig.setAdFlags(loggerConfig)
        return this
    }

    override fun build() {
        SupremoAdFacade.statusLiveData.value = LoadState.PROGRESS
        SupremoApi(context, data).loadApplication(object : SupremoApi.ApiCallback {
            override fun onLoaded(supremoData: AdConfig) {
                // Runs on the main thread in a fresh scope. The order is build units, report,
                // clear probabilities, notify the caller, then mark DONE, so the callback runs
                // before the status changes.
                CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                    createSupremo(context, supremoData)
                    Reporter().sendReport()
                    Probability(context).clearProbability(supremoData)
                    callback(true)
                    SupremoAdFacade.statusLiveData.value = LoadState.DONE
                }
            }

            override fun onError(exception: String) {
                CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                    // Falls back to the locally built config, and probabilities are not cleared on
                    // this path.
                    createSupremo(context, data)
                    Reporter().sendReport()
                    callback(false)
                    SupremoAdFacade.statusLiveData.value = LoadState.EXCEPTION
                }
            }
        })
    }

    /**
     * build() ignores the returned SupremoImp; its constructor stores itself as
     * SupremoImp.instance and starts loading. Only the native creator gets the application
     * context.
     */
    private fun createSupremo(context: Context, supremoData: AdConfig): SupremoImp {
        val interUnit = InterstitialAdUnitImp(context, supremoData)
        val nativeUnit = NativeAdCreator.create(context.applicationContext, supremoData)
        val bannerUnit = BannerAdManager(supremoData)
        val openUnit = OpenAdUnitImp(context, supremoData)
        val rewardUnit = RewardUnit(context, supremoData)
        val gdprConsent = GdprConsent(context)
        return SupremoImp(
            supremoData,
            context,
            gdprConsent,
            interUnit, nativeUnit,
            bannerUnit,
            openUnit,
            rewardUnit
        )
    }


    /**
     * The default callback ignores the result, so build() works without setCallback.
     */
    private object NoopCallback : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) { /* noop */
        }
    }
}

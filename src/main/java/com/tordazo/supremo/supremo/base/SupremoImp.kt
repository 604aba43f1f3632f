/*
 * Puts the ad units behind one object. Native, banner and open-ad calls are delegated to their
 * units, while interstitial showing goes through two pausable load jobs. Construction registers
 * the object as the shared instance and launches both jobs on the main thread; one preloads
 * interstitials and the other loads native, reward and open ads. showInterstitial pauses both jobs
 * around a soft interstitial and resumes them in its callback.
 */
package com.tordazo.supremo.supremo.base

import android.app.Activity
import android.content.Context
import com.tordazo.supremo.supremo.model.AdCache
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.units.banner.BannerAds
import com.tordazo.supremo.supremo.units.inter.InterAdController
import com.tordazo.supremo.supremo.units.inter.InterstitialAdUnitImp
import com.tordazo.supremo.supremo.units.native_ad.NativeAdDisplay
import com.tordazo.supremo.supremo.units.open.OpenAdUnit
import com.tordazo.supremo.supremo.units.reward.FlagHolder
import com.tordazo.supremo.supremo.units.reward.RewardUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import pausequeue.PauseQueue
import pausing.PausingJob
import pausing.launchPausing

/**
 * The concrete implementation of the Supremo ad facade.
 * It orchestrates various ad units (interstitial, native, banner, open, reward)
 * and manages their lifecycle and coroutine scopes.
 *
 */
class SupremoImp(
    val supremoData: AdConfig,
    val context: Context,
    val gdpr: GdprConsent,
    private val inter: InterstitialAdUnitImp,
    private val native: NativeAdDisplay,
    private val banner: BannerAds,
    private val openAd: OpenAdUnit,
    private val rewardAd: RewardUnit

) :
    InterAdController,
    NativeAdDisplay by native,
    BannerAds by banner,
    OpenAdUnit by openAd,
    FlagHolder {
    // Dedicated scopes
    private val interQueue = PausingJob(SupervisorJob(), PauseQueue())
    /**
     * Each job gets its own pause queue and supervisor, so each can be paused on its own.
     */
    private val nativeQueue = PausingJob(SupervisorJob(), PauseQueue())
    private val interScope = CoroutineScope(Dispatchers.Main + interQueue)
    private val nativeScope = CoroutineScope(Dispatchers.Main + nativeQueue)
    /**
     * Both stay null until they are launched in init, and the ?. calls below skip them while null.
     */
    private var interLoadJob: PausingJob? = null
    private var nativeLoadJob: PausingJob? = null

    init {
        // The most recently constructed instance replaces any earlier one.
        instance = this
        // Interstitial preloading is handed the job that loads native, reward and open ads
        nativeLoadJob = nativeScope.launchPausing {
            inter.preload(interLoadJob)
        }

        interLoadJob = interScope.launchPausing {
            // appScope points at this job's scope while the units load
            appScope = this
            native.release()
            rewardAd.loadAll()
            openAd.loadAd()
            // A fresh scope replaces the load scope, so later users of appScope are not tied to
            // this pausing job.
            appScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        }

    }

    companion object {

        /**
         * One AdCache is shared by all instances and is created the first time state is read.
         */
        private val lazyState = lazy { AdCache() }

        var appScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        val state: AdCache
            get() = lazyState.value

        var instance: SupremoImp? = null
            private set
    }

    /**
     * Availability is answered by the banner unit, not the open-ad unit.
     */
    override fun isAvailable(key: String): Boolean = banner.isAvailable(key)


    /**
     * Availability changes go only to the open-ad unit.
     */
    override fun onAvailabilityChanged(availability: Int) = openAd.onAvailabilityChanged(availability)


    /**
     * Unlike showInterstitial, this does not pause the load jobs; it hands the interstitial load
     * job to the unit instead.
     */
    override fun showInter(activity: Activity, keyAd: String, timeout: Long, actionShow: (Boolean) -> Unit) =
        inter.showAdWithData(activity, keyAd, timeout, interLoadJob, actionShow)

    fun showInterstitial(activity: Activity, keyAd: String, timeout: Long, actionShow: (Boolean) -> Unit) {
        // Both loaders pause before showing and resume only after showSoft calls back and
        // actionShow has run; if that callback never fires, they stay paused.
        interLoadJob?.pause()
        nativeLoadJob?.pause()
        inter.showSoft(activity, keyAd, timeout) { success ->
            actionShow(success)
            interLoadJob?.resume()
            nativeLoadJob?.resume()
        }
    }
}

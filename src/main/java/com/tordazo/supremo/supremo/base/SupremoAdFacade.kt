/*
 * Routes ad requests (banner, adaptive banner, interstitial, native, timed rewarded, destroy) from
 * one singleton to SupremoImp.instance. When an instance exists, the request is forwarded to it,
 * in most cases after its gdpr step. When none exists yet, the facade builds the SDK through
 * SupremoBuilder and puts the request into a CallQueue, which is flushed when the builder's
 * callback fires. appId must be set before the first such request.
 */
package com.tordazo.supremo.supremo.base

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.LoadState
import com.tordazo.supremo.supremo.units.banner.BannerAds
import com.tordazo.supremo.supremo.units.inter.InterAdController
import com.tordazo.supremo.supremo.units.native_ad.NativeAdDisplay
import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView
import com.tordazo.supremo.supremo.units.open.OpenAdUnit
import com.tordazo.supremo.supremo.units.reward.FlagHolder
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope

object SupremoAdFacade :
    InterAdController,
    NativeAdDisplay,
     BannerAds,
    OpenAdUnit,
    FlagHolder {
	
	/**
	 * Must be non-empty before any request reaches initialize, or that call throws.
	 */
	var appId = ""

    
	/**
	 * Starts at NOT_START; nothing in this object changes it afterwards.
	 */
	val statusLiveData: MutableLiveData<LoadState> = MutableLiveData(LoadState.NOT_START)
	
	/**
	 * Private loader lazily initialized.
	 */
	private val loader: CallQueue by lazy {
		CallQueue()
	}
	
	/**
	 * Initializes the SDK with the provided context and app ID.
	 * Throws an exception if the app ID is not set.
	 */
	private fun initialize(context: Context) {
		if (appId.isEmpty()) {
			throw Exception("Supremo app id is not set. Set his in App onCreate")
		}
		
		// The callback flushes the queue, so requests enqueued before the instance existed run
		// only once the builder reports back.
		SupremoBuilder(context).setCallback {
			loader.flush()
		}.build()
	}
	
	/**
	 * Hands the action to the current instance's gdpr step; while no instance exists the action runs
	 * directly so it can start initialization and queue itself.
	 */
	private fun runWhenReady(activity: Activity, action: () -> Unit) {
		// With no instance yet, the action runs at once and takes its own initialization path.
		if (SupremoImp.instance == null) {
			action()
			return
		}
		SupremoImp.instance?.gdpr?.showAd(activity) {
			action()
		}
	}
	
	// BANNER METHODS
	
	override fun showBanner(activity: Activity, view: FrameLayout, key: String, onShow: (Boolean) -> Unit) {
		// With an instance present this block runs inside the gdpr step; without one it runs at
		// once and takes the else branch.
		runWhenReady(activity) {
			if (SupremoImp.instance != null) {
				SupremoImp.instance!!.showBanner(activity, view, key, onShow = onShow)
			} else {
				initialize(activity)
				loader.enqueue({
					// If the instance is still null when the queue runs this entry, the call does
					// nothing and onShow is never invoked.
					SupremoImp.instance?.showBanner(activity, view, key, onShow = onShow)
				}, 10_000)
			}
		}
	}

    override fun showAdaptiveBanner( activity: Activity,  view: FrameLayout,  key: String,  onShow: (Boolean) -> Unit) {
        runWhenReady(activity) {
            if (SupremoImp.instance != null) {
                SupremoImp.instance!!.showAdaptiveBanner(activity, view, key, onShow = onShow)
            } else {
                initialize(activity)
                loader.enqueue({
                    SupremoImp.instance?.showAdaptiveBanner(activity, view, key, onShow = onShow)
                }, 10_000)
            }
        }
    }

	
	override fun isAvailable(key: String): Boolean {
		// Returns false until an instance exists.
		return SupremoImp.instance?.isAvailable(key) ?: false
	}
	
	override fun onAvailabilityChanged(count: Int) {
		// The count is dropped while no instance exists.
		SupremoImp.instance?.onAvailabilityChanged(count)
	}

	// INTERSTITIAL METHODS
	override fun showInter(activity: Activity, keyAd: String, timeOut: Long, actionShow: (Boolean) -> Unit) {
		runWhenReady(activity) {
			if (SupremoImp.instance != null) {
				SupremoImp.instance!!.showInter(activity, keyAd, timeOut, actionShow)
			} else {
				initialize(activity)
				// Uses 1_000 here, where the banner paths pass 10_000.
				loader.enqueue({
					SupremoImp.instance?.showInter(activity, keyAd, timeOut, actionShow)
				}, 1_000)
			}
		}
	}

	
	// NATIVE METHODS
	override fun showNative(nativeAd: NativeAdUnitView, key: String, done: (NativeAd?) -> Unit, scopeLoadReturn: (CoroutineScope) -> Unit) {
		// Unlike the banner and interstitial paths, this path does not wait for the gdpr step.
		if (SupremoImp.instance != null) {
			SupremoImp.instance!!.showNative(nativeAd, key, done, scopeLoadReturn)
		} else {
			// The native view's own context is used to build the SDK.
			initialize(nativeAd.context)
			loader.enqueue({
				SupremoImp.instance?.showNative(nativeAd, key, done, scopeLoadReturn)
			}, 10_000)
		}
	}
	
	override fun loadAd() {
		SupremoImp.instance?.loadAd()
	}
	
	// DESTROY METHOD
	override fun destroy(frameLayout: FrameLayout) {
		// Destroying also builds the SDK when no instance exists, then queues the destroy for
		// later.
		if (SupremoImp.instance != null) {
			SupremoImp.instance!!.destroy(frameLayout)
		} else {
			initialize(frameLayout.context)
			loader.enqueue({
				SupremoImp.instance?.destroy(frameLayout)
			}, 10_000)
		}
	}
	
	override fun release() {
		// Does nothing when no instance exists.
		SupremoImp.instance?.release()
	}
	
	// UTILITY METHODS
	fun setTestMode(enabled: Boolean) {
		// enabled is passed unchanged to the ads-blocked flag in AdConfig.
		AdConfig.setIsAdsBlocked(enabled)
	}
	
	fun showRewardedAdTimed(
		activity: Activity,
		keyAd: String,
		timeOut: Long,
		actionShow: (Boolean) -> Unit
	) {
		runWhenReady(activity) {
			if (SupremoImp.instance != null) {
				// Delegates to the instance's showInterstitial; when queued, it passes 3_000.
				SupremoImp.instance!!.showInterstitial(activity, keyAd, timeOut, actionShow)
			} else {
				initialize(activity)
				loader.enqueue({
					SupremoImp.instance?.showInterstitial(activity, keyAd, timeOut, actionShow)
				}, 3_000)
			}
		}
	}
}

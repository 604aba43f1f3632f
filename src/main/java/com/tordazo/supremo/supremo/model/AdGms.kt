package com.tordazo.supremo.supremo.model

import com.tordazo.supremo.supremo.base.SupremoImp
import com.tordazo.supremo.supremo.utils.AppScopeProvider
import com.google.android.gms.ads.nativead.NativeAd

class AdGms(
  private val index: Int,
	private val gmsIdApi: String,
  private val gmsIdLocal: String,
	private val adUnitType: AdType,
  private val priority: Priority,
	private val key: String
) {
  private var loaded: Boolean = false

	/**
	 * The API id wins. The local id is used only when the API id is empty.
	 */
	private val resolvedIdGms: String
		get() = gmsIdApi.ifEmpty { gmsIdLocal }
	
	/**
	 * Always false outside debug. In debug, AdConfig.openAdOverride decides when set, otherwise
	 * true.
	 */
	private val isDebugMode: Boolean
		get() = if (AppScopeProvider.isDebug()) AdConfig.openAdOverride ?: AppScopeProvider.isDebug() else false
  
	fun isLoaded(): Boolean{
    return loaded
  }
  fun setLoaded(loaded: Boolean){
	  this.loaded = loaded
  }
  
	/**
	 * The cache is keyed by gmsIdApi, not the resolved id, so units with an empty API id share one
	 * slot.
	 */
	fun getAppOpenAd(): w6.a_2? = SupremoImp.getAdCache().getAppOpenAd(gmsIdApi)

	fun setAppOpenAd(ad: w6.a_2?) {
		SupremoImp.getAdCache().putAppOpenAd(gmsIdApi, ad)
	}
	
	fun getPriority(): Priority {
		return priority
	}
  fun getGmsIdLocal(): String{
    return gmsIdLocal
  }
  
	/**
	 * In debug mode every unit of a type returns that type's shared debugId.
	 */
	fun getAdId(): String = if (isDebugMode) adUnitType.debugId else resolvedIdGms

  fun getInterstitialAd(): d7.a_2? = SupremoImp.getAdCache().getInterstitialAd(gmsIdApi)

	fun setInterstitialAd(ad: d7.a_2?) {
		SupremoImp.getAdCache().putInterstitialAd(gmsIdApi, ad)
	}
	
  fun getKey():String{
    return key
  }
  fun getNativeAd(): NativeAd? = SupremoImp.getAdCache().getNativeAd(gmsIdApi)

	fun setNativeAd(ad: NativeAd?) {
		// Storing any native ad, null included, resets loaded to false.
		loaded = false

		SupremoImp.getAdCache().putNativeAd(gmsIdApi, ad)
	}
  fun getRewardedAd(): j7.c_2? = SupremoImp.getAdCache().getRewardedAd(gmsIdApi)

	fun setRewardedAd(ad: j7.c_2?) {
		SupremoImp.getAdCache().putRewardedAd(gmsIdApi, ad)
	}

	fun getBannerAd(): k7.a_2? = SupremoImp.getAdCache().getBannerAd(gmsIdApi)

	fun setBannerAd(ad: k7.a_2?){
		SupremoImp.getAdCache().putBannerAd(gmsIdApi, ad)
	}
	
	/**
	 * Reads every ad slot through SupremoImp's cache.
	 */
	override fun toString(): String {
		return "AdGms(" +
			"index=$index, gmsIdApi='$gmsIdApi', gmsIdLocal='$gmsIdLocal', " +
			"adUnitType=$adUnitType, key='$key', " +
			"interstitialAd=${getInterstitialAd()}, rewardAd=${getRewardedAd()}, appOpenAd=${getAppOpenAd()}, nativeAd=${getNativeAd()}, " +
			"id=${getAdId()})"
	}
	
}

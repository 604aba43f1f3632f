/*
 * One candidate ad unit id within an ad unit. It holds no ad objects itself: each ad property
 * reads and writes the shared cache under the resolved id, so two AdGms with the same resolved id
 * share cached ads. The resolved id is the API id, or the local id when the API id is empty. adId
 * gives the ad type's debug id instead when debug mode applies.
 */
package com.tordazo.supremo.supremo.model

import com.tordazo.supremo.supremo.base.SupremoImp
import com.tordazo.supremo.supremo.utils.AppScopeProvider
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

class AdGms(
  private val index: Int,
	private val gmsIdApi: String,
  val gmsIdLocal: String,
	private val adUnitType: AdType,
  val priority: Priority,
	val key: String
) {
  /**
   * Goes back to false on every assignment to nativeAd, including assigning null.
   */
  var loaded: Boolean = false

	private val resolvedIdGms: String
		get() = gmsIdApi.ifEmpty { gmsIdLocal }
	
	/**
	 * In a debug build a non-null override decides, and a null override means debug mode is on; in
	 * any other build debug mode is off.
	 */
	private val isDebugMode: Boolean
		get() = if (AppScopeProvider.isDebug()) AdConfig.getOpenAdOverride() ?: AppScopeProvider.isDebug() else false
  
	/**
	 * The cache is keyed by the resolved id, so units with an empty API id use their local id's
	 * slot.
	 */
	var appOpenAd: AppOpenAd?
		get() = SupremoImp.state.getAppOpenAd(resolvedIdGms)
		set(ad) {
		SupremoImp.state.putAppOpenAd(resolvedIdGms, ad)
	}
	
  
	/**
	 * Example: with gmsIdApi "" and gmsIdLocal "L" outside debug mode, adId is "L".
	 */
	val adId: String get() = if (isDebugMode) adUnitType.debugId else resolvedIdGms

  var interstitialAd: InterstitialAd?
		get() = SupremoImp.state.getInterstitialAd(resolvedIdGms)
		set(ad) {
		SupremoImp.state.putInterstitialAd(resolvedIdGms, ad)
	}
	
  var nativeAd: NativeAd?
		get() = SupremoImp.state.getNativeAd(resolvedIdGms)
		set(ad) {
		loaded = false

		SupremoImp.state.putNativeAd(resolvedIdGms, ad)
	}
  var rewardedAd: RewardedAd?
		get() = SupremoImp.state.getRewardedAd(resolvedIdGms)
		set(ad) {
		SupremoImp.state.putRewardedAd(resolvedIdGms, ad)
	}

	var bannerAd: RewardedInterstitialAd?
		get() = SupremoImp.state.getBannerAd(resolvedIdGms)
		set(ad) {
		SupremoImp.state.putBannerAd(resolvedIdGms, ad)
	}
	
	override fun toString(): String {
		return "AdGms(" +
			"index=$index, gmsIdApi='$gmsIdApi', gmsIdLocal='$gmsIdLocal', " +
			"adUnitType=$adUnitType, key='$key', " +
			"interstitialAd=$interstitialAd, rewardAd=$rewardedAd, appOpenAd=$appOpenAd, nativeAd=$nativeAd, " +
			"id=$adId)"
	}
	
}

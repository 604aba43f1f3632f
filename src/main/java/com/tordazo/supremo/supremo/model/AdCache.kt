package com.tordazo.supremo.supremo.model

import com.google.android.gms.ads.nativead.NativeAd

class AdCache {
	
	/**
	 * One map per ad type, so one id under two types never clashes. A stored null and a missing
	 * key both read back as null.
	 */
	private val interstitialAds = HashMap<String, d7.a_2?>()
	private val rewardedAds = HashMap<String, j7.c_2?>()
	private val bannerAds = HashMap<String, k7.a_2?>()
	private val appOpenAds = HashMap<String, w6.a_2?>()
	private val nativeAds = HashMap<String, NativeAd?>()
	
	// Getters
	fun getInterstitialAd(gmsId: String) = interstitialAds[gmsId]
	fun getNativeAd(gmsId: String) = nativeAds[gmsId]
	fun getAppOpenAd(gmsId: String) = appOpenAds[gmsId]
	fun getRewardedAd(gmsId: String) = rewardedAds[gmsId]
	fun getBannerAd(gmsId: String) = bannerAds[gmsId]
	
	// Setters
	fun putInterstitialAd(gmsId: String, ad: d7.a_2?) {
		interstitialAds[gmsId] = ad
	}
	
	fun putNativeAd(gmsId: String, ad: NativeAd?) {
		nativeAds[gmsId] = ad
	}
	
	fun putAppOpenAd(gmsId: String, ad: w6.a_2?) {
		appOpenAds[gmsId] = ad
	}
	
	fun putRewardedAd(gmsId: String, ad: j7.c_2?) {
		rewardedAds[gmsId] = ad
	}
	
	fun putBannerAd(gmsId: String, ad: k7.a_2?) {
		bannerAds[gmsId] = ad
	}
}

/*
 * In-memory store of loaded ads, with one map per ad format, each keyed by an ad unit id. AdGms
 * reads and writes it through SupremoImp.state under its resolved id. A get returns null both for
 * a missing key and for a key stored with null.
 */
package com.tordazo.supremo.supremo.model

import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

class AdCache {
	
	private val interstitialAds = HashMap<String, InterstitialAd?>()
	private val rewardedAds = HashMap<String, RewardedAd?>()
	/**
	 * The banner slot holds RewardedInterstitialAd objects, the type that putBannerAd and
	 * getBannerAd use.
	 */
	private val bannerAds = HashMap<String, RewardedInterstitialAd?>()
	private val appOpenAds = HashMap<String, AppOpenAd?>()
	private val nativeAds = HashMap<String, NativeAd?>()
	
	// Getters
	fun getInterstitialAd(gmsId: String) = interstitialAds[gmsId]
	fun getNativeAd(gmsId: String) = nativeAds[gmsId]
	fun getAppOpenAd(gmsId: String) = appOpenAds[gmsId]
	fun getRewardedAd(gmsId: String) = rewardedAds[gmsId]
	fun getBannerAd(gmsId: String) = bannerAds[gmsId]
	
	// Setters
	fun putInterstitialAd(gmsId: String, ad: InterstitialAd?) {
		// Putting again under the same id replaces the earlier ad; putting null keeps the key but
		// empties it.
		interstitialAds[gmsId] = ad
	}
	
	fun putNativeAd(gmsId: String, ad: NativeAd?) {
		nativeAds[gmsId] = ad
	}
	
	fun putAppOpenAd(gmsId: String, ad: AppOpenAd?) {
		appOpenAds[gmsId] = ad
	}
	
	fun putRewardedAd(gmsId: String, ad: RewardedAd?) {
		rewardedAds[gmsId] = ad
	}
	
	fun putBannerAd(gmsId: String, ad: RewardedInterstitialAd?) {
		bannerAds[gmsId] = ad
	}
}

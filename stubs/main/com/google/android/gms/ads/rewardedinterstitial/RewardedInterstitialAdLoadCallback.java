// Stand-in for Google Mobile Ads (not on Maven Central): result of a rewarded interstitial load.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedInterstitialAdLoadCallback {
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}

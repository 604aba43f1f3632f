// Stand-in for Google Mobile Ads (not on Maven Central): a rewarded interstitial ad; it loads (see
// AdStandIn). (The project's code loads and keeps these ads; it never shows them.)
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;

public class RewardedInterstitialAd {
    private final String adUnitId;

    private RewardedInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        AdStandIn.load(adUnitId, () -> callback.onAdLoaded(new RewardedInterstitialAd(adUnitId)), callback::onAdFailedToLoad);
    }

    public String getAdUnitId() { return adUnitId; }
}

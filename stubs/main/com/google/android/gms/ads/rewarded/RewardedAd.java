// Stand-in for Google Mobile Ads (not on Maven Central): a rewarded ad; it loads (see AdStandIn) and
// reports paid events. (The project's code loads and keeps rewarded ads; it never shows them.)
package com.google.android.gms.ads.rewarded;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.OnPaidEventListener;

public class RewardedAd {
    private final String adUnitId;
    private OnPaidEventListener paidListener;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        AdStandIn.load(adUnitId, () -> callback.onAdLoaded(new RewardedAd(adUnitId)), callback::onAdFailedToLoad);
    }

    public String getAdUnitId() { return adUnitId; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { paidListener = listener; }
}

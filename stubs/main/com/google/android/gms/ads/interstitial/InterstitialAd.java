// Stand-in for Google Mobile Ads (not on Maven Central): an interstitial ad (see AdStandIn: loads on
// the main looper, shows once in AdActivity).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;

public class InterstitialAd {
    private final AdStandIn.FullScreen content;

    private InterstitialAd(String adUnitId) {
        content = new AdStandIn.FullScreen("Interstitial", adUnitId, 0xFF6A1B9A);
    }

    /**
     * Context and request are ignored and nothing is checked up front, where the library throws on
     * a null context, ad unit id, request or callback and demands the main thread.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdStandIn.load(adUnitId, () -> callback.onAdLoaded(new InterstitialAd(adUnitId)), callback::onAdFailedToLoad);
    }

    public FullScreenContentCallback getFullScreenContentCallback() { return content.getCallback(); }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { content.setCallback(callback); }

    public void setOnPaidEventListener(OnPaidEventListener listener) { content.setPaidListener(listener); }

    public void show(Activity activity) { content.show(activity); }
}

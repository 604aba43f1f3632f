// Stand-in for Google Mobile Ads (not on Maven Central): an app open ad (see AdStandIn: loads on the
// main looper, shows once in AdActivity). The orientation argument is accepted and not used.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public class AppOpenAd {
    private final AdStandIn.FullScreen content;

    private AppOpenAd(String adUnitId) {
        content = new AdStandIn.FullScreen("App open ad", adUnitId, 0xFFEF6C00);
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        AdStandIn.load(adUnitId, () -> callback.onAdLoaded(new AppOpenAd(adUnitId)), callback::onAdFailedToLoad);
    }

    public FullScreenContentCallback getFullScreenContentCallback() { return content.getCallback(); }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { content.setCallback(callback); }

    public void setOnPaidEventListener(OnPaidEventListener listener) { content.setPaidListener(listener); }

    public void show(Activity activity) { content.show(activity); }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {}

        public void onAdFailedToLoad(LoadAdError loadAdError) {}
    }
}

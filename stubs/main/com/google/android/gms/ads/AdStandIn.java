// Stand-in for Google Mobile Ads (not on Maven Central): the shared part of the stand-in ads. A load
// answers asynchronously on the main looper: an ad unit id of the AdMob form
// (ca-app-pub-<16 digits>/<10 digits>) loads a placeholder ad, any other id fails with
// ERROR_CODE_INVALID_REQUEST. A full-screen ad shows once, in AdActivity, and reports through its
// FullScreenContentCallback. The stand-in serves no paid ads: each impression reports a paid event
// worth 0.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.function.Consumer;
import java.util.regex.Pattern;

public final class AdStandIn {
    public static final String DOMAIN = "com.google.android.gms.ads";
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_AD_REUSED = 1;
    public static final int ERROR_CODE_APP_NOT_FOREGROUND = 3;
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d{16}/\\d{10}");

    private AdStandIn() {}

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Answers a load of adUnitId on the main looper. */
    public static void load(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        post(() -> {
            if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) onLoaded.run();
            else onFailed.accept(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id: " + adUnitId, DOMAIN));
        });
    }

    public static void paidEvent(OnPaidEventListener listener) {
        if (listener != null) listener.onPaidEvent(new AdValue(0L, "USD"));
    }

    /** A loaded full-screen ad (interstitial, app open, rewarded): shown once, in AdActivity. */
    public static final class FullScreen {
        final String format;
        final String adUnitId;
        final int color;
        private FullScreenContentCallback callback;
        OnPaidEventListener paidListener;
        private boolean shown;

        public FullScreen(String format, String adUnitId, int color) {
            this.format = format;
            this.adUnitId = adUnitId;
            this.color = color;
        }

        public FullScreenContentCallback getCallback() { return callback; }

        public void setCallback(FullScreenContentCallback callback) { this.callback = callback; }

        public void setPaidListener(OnPaidEventListener paidListener) { this.paidListener = paidListener; }

        public void show(Activity activity) {
            if (shown) {
                failToShow(ERROR_CODE_AD_REUSED, "The ad has already been shown.");
            } else if (activity == null || activity.isFinishing()) {
                failToShow(ERROR_CODE_APP_NOT_FOREGROUND, "The ad can not be shown when the app is not in the foreground.");
            } else {
                shown = true;
                activity.startActivity(AdActivity.intentFor(activity, this));
            }
        }

        private void failToShow(int code, String message) {
            post(() -> {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(code, message, DOMAIN));
            });
        }
    }
}

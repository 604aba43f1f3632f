// Stand-in for Google Mobile Ads (not on Maven Central): a banner view. loadAd answers on the main
// looper (see AdStandIn); a loaded banner is a plain coloured placeholder with the word "Ad", of the
// set AdSize; tapping it opens the ad (AdListener.onAdOpened).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener = new AdListener() {};
    private OnPaidEventListener paidListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { this.paidListener = listener; }

    public void loadAd(AdRequest request) {
        final AdSize size = adSize;
        AdStandIn.load(adUnitId, () -> {
            if (destroyed) return;
            float density = getResources().getDisplayMetrics().density;
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setTextColor(Color.WHITE);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(0xFF2E7D32);
            placeholder.setOnClickListener(v -> adListener.onAdOpened());
            removeAllViews();
            addView(placeholder, new LayoutParams(size == null ? -1 : (int) (size.getWidth() * density),
                    (int) ((size == null ? 50 : size.getHeight()) * density)));
            adListener.onAdLoaded();
            AdStandIn.paidEvent(paidListener);
        }, error -> {
            if (!destroyed) adListener.onAdFailedToLoad(error);
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}

// Stand-in for Google Mobile Ads (not on Maven Central): a native ad's assets (see AdLoader).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.OnPaidEventListener;
import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final List<Image> images;
    private final Double starRating;
    private OnPaidEventListener paidListener;
    private boolean destroyed;

    private NativeAd(String headline, String body, String callToAction, List<Image> images, Double starRating) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.images = images;
        this.starRating = starRating;
    }

    /** The placeholder that a stand-in load of adUnitId delivers. */
    public static NativeAd placeholder(String adUnitId) {
        // This placeholder always carries the same assets: one solid-color image and no star
        // rating. A real ad's assets come from the ad server.
        Image image = new Image() {
            private final Drawable drawable = new ColorDrawable(0xFF1565C0);

            @Override
            public Drawable getDrawable() { return drawable; }
        };
        return new NativeAd("Ad", "Placeholder ad of " + adUnitId, "Open",
                Collections.singletonList(image), null);
    }

    public String getHeadline() { return headline; }

    public String getBody() { return body; }

    public String getCallToAction() { return callToAction; }

    public List<Image> getImages() { return images; }

    public Double getStarRating() { return starRating; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { paidListener = listener; }

    OnPaidEventListener getPaidListener() { return paidListener; }

    /**
     * Here this only sets the flag that isDestroyed reads. The Mobile Ads NativeAd frees the ad's
     * resources instead.
     */
    public void destroy() { destroyed = true; }

    public boolean isDestroyed() { return destroyed; }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

// Stand-in for Google Mobile Ads (not on Maven Central): the container a native ad is bound to. It
// keeps the asset views it is given; setNativeAd registers the ad (a destroyed ad is not shown).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import com.google.android.gms.ads.AdStandIn;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View callToActionView, headlineView, bodyView, imageView, starRatingView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) { super(context); }

    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View v) { callToActionView = v; }
    public View getHeadlineView() { return headlineView; }
    public void setHeadlineView(View v) { headlineView = v; }
    public View getBodyView() { return bodyView; }
    public void setBodyView(View v) { bodyView = v; }
    public View getImageView() { return imageView; }
    public void setImageView(View v) { imageView = v; }
    public View getStarRatingView() { return starRatingView; }
    public void setStarRatingView(View v) { starRatingView = v; }
    public MediaView getMediaView() { return mediaView; }
    public void setMediaView(MediaView v) { mediaView = v; }

    public NativeAd getNativeAd() { return nativeAd; }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        setVisibility(ad == null || ad.isDestroyed() ? INVISIBLE : VISIBLE);
        if (ad != null && !ad.isDestroyed()) AdStandIn.paidEvent(ad.getPaidListener());
    }
}

// Stand-in for Google Mobile Ads (not on Maven Central): banner and native load/open events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    /** The user opened the ad (the stand-in: tapped the placeholder). */
    public void onAdOpened() {}
}

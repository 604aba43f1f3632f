// Stand-in for Google Mobile Ads (not on Maven Central): the AdMob adapter class, used only as the
// key of an AdRequest's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}

// Stand-in for Google Mobile Ads (not on Maven Central): listener for paid (impression) events.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}

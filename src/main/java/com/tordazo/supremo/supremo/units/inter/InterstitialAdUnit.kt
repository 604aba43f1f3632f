package com.tordazo.supremo.supremo.units.inter

import android.app.Activity

/** The interstitial unit: showInter with a loading dialog while the ad loads, showSoft without. */
interface InterstitialAdUnit : InterAdController {

    fun showSoft(activity: Activity, keyAd: String, timeout: Long, actionShow: (Boolean) -> Unit)

    companion object {
        /** Whether an interstitial is on screen (read as InterAdController.enabled). */
        fun setShowing(showing: Boolean) {
            InterAdController.enabled = showing
        }
    }
}

package com.tordazo.supremo.supremo.units.inter

import android.app.Activity

interface InterAdController {

    companion object {
        /**
         * Shared by all implementations and starts false.
         */
        var enabled: Boolean = false
    }

    /**
     * Show an interstitial ad for the given key.
     */
    fun showInter(activity: Activity, placement: String, timeout: Long = -1L, callback: (Boolean) -> Unit)
}

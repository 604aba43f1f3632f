package com.tordazo.supremo.supremo.units.native_ad

import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope

/**
 * 🎯 NativeAdDisplay
 */
interface NativeAdDisplay {

    /**
     * نمایش Native Ad.
     *
     * @param key کلید مربوط به AdUnit.
     */
    fun showNative(
        view:NativeAdUnitView,
        key: String,
        onLoaded: (NativeAd?) -> Unit,
        onScope:(CoroutineScope)->Unit
    )

    /**
     * Takes no arguments, so it acts on whatever the implementation currently holds.
     */
    fun release()
}

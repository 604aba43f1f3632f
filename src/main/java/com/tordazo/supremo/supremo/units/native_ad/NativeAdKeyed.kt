/*
 * Lets a component take an ad key, with an optional completion callback.
 */
package com.tordazo.supremo.supremo.units.native_ad

interface NativeAdKeyed {
    fun setKey(
        key: String,
        onComplete: () -> Unit = {}
    )
}

package com.tordazo.supremo.supremo.units.banner

import android.app.Activity
import android.widget.FrameLayout

/**
 * Lets callers show a standard or adaptive banner into a container by key, check whether a key can
 * show, and destroy the banners placed in a container.
 */
interface BannerAds {

    fun showBanner(activity: Activity, view: FrameLayout, key: String, onShow: (Boolean) -> Unit)

    fun showBannerDefault(activity: Activity, view: FrameLayout, key: String) = showBanner(activity , view , key){}

    fun showAdaptiveBanner(activity: Activity, view: FrameLayout, key: String , onShow: (Boolean) -> Unit = {})

    fun isAvailable(key: String): Boolean

    fun destroy(frameLayout: FrameLayout)

}

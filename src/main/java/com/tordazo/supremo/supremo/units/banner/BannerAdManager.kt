/*
 * Shows banner ads into a FrameLayout by key. It first checks the global block flag and whether
 * the key has an enabled banner unit, then adds an AdView and measures the ad size once the
 * container is laid out. After that it loads the unit's ids one at a time. On each failure the
 * AdView is replaced with a fresh one and the next id is tried. When the ids run out, the chain
 * ends with onShow(false); a successful load reports onShow(true).
 */
package com.tordazo.supremo.supremo.units.banner

import android.app.Activity
import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.tordazo.supremo.supremo.base.AdComponents
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.model.AdUnitModel
import com.tordazo.supremo.supremo.units.inter.InterModelList
import com.tordazo.supremo.supremo.utils.AdLogger
import com.tordazo.supremo.supremo.utils.MicrosConverter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

internal class BannerAdManager(private val supremoData: AdConfig) : AdComponents(), BannerAds {

    /**
     * Built on first use from the config's units of all three banner types, so findUnit searches
     * across them together.
     */
    private val bannerUnits: InterModelList by lazy {
        InterModelList(
            supremoData.getUnitsByType(
                AdType.BANNER,
                AdType.BANNER_COLLAPSIBLE,
                AdType.BANNER_ADAPTIVE,
            )
        )
    }


    /**
     * Returns the same AdView so the call can be chained. Each paid event is logged as a custom
     * impression, with its value converted from micros, but only while logging is enabled.
     */
    private fun AdView.setPaidEventListener(): AdView {
        this.setOnPaidEventListener { adValue ->
            if (!AdConfig.getAdFlags().isLoggingEnabled) return@setOnPaidEventListener
            val data = bundleOf(
                "value" to MicrosConverter.convert(adValue.valueMicros),
                "currency" to adValue.currencyCode
            )
            AdLogger.logEvent("ad_impression_custom", data)
        }
        return this
    }


    /**
     * Widths are converted from pixels to dp. For example, a 1080 px container at density 2.75
     * gives 392 dp, and a container that is still 0 px wide falls back to the full display width.
     */
    private fun postComputeAdSize(
        activity: Activity, container: FrameLayout,
        bannerType: AdType, actionAdSize: (AdSize) -> Unit
    ) {
        // Measured after layout so the container's width and height are known
        container.post {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density
            var adWidthPixels = container.width.toFloat()

            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            val adWidth = (adWidthPixels / density).toInt()
            // Plain banners get an inline adaptive size for the current orientation. Adaptive
            // banners get an anchored size when the container has no height yet, and otherwise an
            // inline size capped at the container's height in dp.
            val adSize = if (bannerType == AdType.BANNER_ADAPTIVE) {
                val height = container.height.toFloat()
                if (height == 0f) {
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
                } else {
                    AdSize.getInlineAdaptiveBannerAdSize(adWidth, (height / density).toInt())
                }
            } else {
                AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, adWidth)
            }
            actionAdSize(adSize)
        }
    }


    private fun loadBanner(
        view: AdView, unit: AdUnitModel, bannerType: AdType,
        direction: BannerPosition, onShow: (status: Boolean) -> Unit, adSize: AdSize,
        isNext: Boolean = false
    ) {
        // The first attempt resets the unit's id sequence and each retry takes the next id. A null
        // id ends the chain, so onShow(false) arrives only after every id has failed.
        val getAdId = if (!isNext) unit.resetAndGetGmsId() else unit.getNextGmsId()
        if (getAdId == null) {
            onShow(false)
            return
        }
        AdLogger.logAction(
            "Global Action: start load", AdType.BANNER,
            unit.key, getAdId, "bannerType " + bannerType
        )
        view.adUnitId = getAdId
        view.adSize = adSize
        view.setPaidEventListener()
        view.adListener = object : AdListener() {

            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                AdLogger.logFailure("Global Action: failed to load", AdType.BANNER, unit.key, getAdId, p0)
                // Retry with the next ad unit id on a fresh AdView, since id and size are set once
                val container = view.parent as? FrameLayout
                val nextView = AdView(view.context)
                container?.removeView(view)
                view.destroy()
                container?.addView(nextView)
                loadBanner(nextView, unit, bannerType, direction, onShow, adSize, true)
            }


            override fun onAdOpened() {
                super.onAdOpened()
                AdLogger.logStatus("Global Action: show", AdType.BANNER, unit.key, getAdId)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                AdLogger.logStatus("Global Action: loaded", AdType.BANNER, unit.key, getAdId)
                // Reported on load, so a banner that loads but is never opened still triggers
                // onShow.
                onShow(true)
            }
        }



        // The request is built from the banner type and the position, which defaults to BOTTOM.
        view.loadAd(requestFactory.buildAdMobRequest(bannerType, direction))

    }


    private fun showBannerInternal(
        activity: Activity, view: FrameLayout,
        key: String, onShow: (Boolean) -> Unit, bannerType: AdType,
        direction: BannerPosition = BannerPosition.BOTTOM
    ) {
        AdLogger.logAction("Action: call show", AdType.BANNER, key)
        // The AdView is added before availability is checked, so an unavailable key still leaves
        // an empty AdView in the container.
        val adView = AdView(activity.applicationContext)
        view.addView(adView)

        AdLogger.logMessage("Available: result", isAvailable(key).toString())

        if (isAvailable(key)) {
            AdLogger.logAction("Available: Unit enable", AdType.BANNER, key)
            bannerUnits.findUnit(key)?.let { banner ->
                postComputeAdSize(activity, view, bannerType) {
                    loadBanner(adView, banner, bannerType, direction, onShow, it)
                }
            }
        } else {
            onShow(false)
        }
    }


    override fun showBanner(
        activity: Activity,
        view: FrameLayout,
        key: String,
        onShow: (status: Boolean) -> Unit
    ) = showBannerInternal(activity, view, key, onShow, AdType.BANNER)


    override fun showAdaptiveBanner(
        activity: Activity, view: FrameLayout,
        key: String, onShow: (status: Boolean) -> Unit
    ) = showBannerInternal(activity, view, key, onShow, AdType.BANNER_ADAPTIVE)


    /**
     * Runs three checks in order: the global ad block, whether the key is among the banner units,
     * and whether the unit is enabled. Each failed check is logged and returns false.
     */
    override fun isAvailable(key: String): Boolean {

        if (AdConfig.getIsAdsBlocked()) {
            AdLogger.logAction(
                "Available: blocked (prem, emergency, not active)",
                AdType.BANNER, key
            )
            return false
        }

        val findUnit = bannerUnits.findUnit(key)
        if (findUnit == null) {
            AdLogger.logAction("Available: Key Not Found", AdType.BANNER, key)
            return false
        }
        if (!findUnit.enabled) {
            AdLogger.logAction(
                "Available: blocked (prem, emergency, not active)",
                AdType.BANNER, key
            )
            return false
        }

        return true
    }

    /**
     * Destroys AdView children without removing them from the layout, and runCatching swallows any
     * exception raised while iterating.
     */
    override fun destroy(frameLayout: FrameLayout) {
        runCatching {
            for (index in 0 until frameLayout.childCount) {
                val view = frameLayout.getChildAt(index)
                (view as? AdView)?.destroy()
            }
        }
    }

}

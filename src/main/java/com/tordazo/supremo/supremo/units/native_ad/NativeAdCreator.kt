/*
 * Shows native ads inside a unit view. It looks up a unit by key, asks a loader for an ad, binds
 * the ad's assets into a NativeAdView and retries when a load comes back empty. NativeAdCreator is
 * kept as a single instance that create sets. showNative checks the block flag and whether the
 * unit is enabled, then starts a main-thread coroutine whose scope is handed to the caller. The
 * loader callback then either binds the ad through showNativeAdView or calls showNative again. The
 * unit list and loader are built lazily on first use, and retryCount is shared by every call on
 * the instance.
 */
package com.tordazo.supremo.supremo.units.native_ad

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import alerts.climate.widget.radar.forecast.live.local.weather.R
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.AdGms
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.units.inter.PrioritizedInterList
import com.tordazo.supremo.supremo.utils.AdLogger
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * With a limit of 5, empty loads are retried while retryCount is 1 to 4. Starting from 0, the
 * fifth empty load in a row reports null and hides the item.
 */
private const val RETRY_UPPER_LIMITATION: Int = 5

class NativeAdCreator private constructor(
    private val context: Context,
    private val supremoData: AdConfig,
) : NativeAdDisplay {

    /**
     * Counts empty loads since the last load that returned an ad. It is reset only on such a load,
     * so empty loads for different keys add to the same count.
     */
    private var retryCount = 0

    /**
     * Holds only NATIVE units. Both findUnit in showNative and getUnitByKey in isUnitEnabled
     * search this list.
     */
    private val interstitialLazy = lazy {
        PrioritizedInterList(
            supremoData.getUnitsByType(AdType.NATIVE),
        )
    }

    private val cacheLazy = lazy {
        NativeAdLoader(context, supremoData)
    }

    companion object {

        private var instance: NativeAdCreator? = null

        /**
         * Each call replaces the previous instance, and getInstance returns null until create has
         * run once.
         */
        fun create(context: Context, supremoData: AdConfig): NativeAdCreator {
            instance = NativeAdCreator(context, supremoData)
            return instance!!
        }

        fun getInstance(): NativeAdCreator? {
            return instance
        }
    }

    /**
     * The model is handed to cacheNativeAd only after binding and done succeed. If bindNativeAd
     * throws, both are skipped and the exception reaches the runCatching in showNative.
     */
    private fun showNativeAdView(
        view: NativeAdView,
        nativeModel: AdGms,
        done: (NativeAd?) -> Unit,
    ) {
        if (nativeModel.nativeAd != null) {
            AdLogger.e("Global Action: show", AdType.NATIVE, nativeModel.key)
            bindNativeAd(nativeModel.nativeAd!!, view)
            done(nativeModel.nativeAd)
            getCache().cacheNativeAd(nativeModel)
        } else done(null)
    }

    private fun getInterstitial(): PrioritizedInterList {
        return interstitialLazy.value
    }

    private fun getCache(): NativeAdLoader {
        return cacheLazy.value
    }

    private fun bindNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        // Any exception here stops binding and is passed on to the caller. A headline view that
        // is not a TextView is one such case, and it leaves setNativeAd uncalled.
        try {
            val btnAd = adView.findViewById<View>(R.id.button_ad)
            val tvBtnCta = adView.findViewById<TextView>(R.id.button_text)
            val headlineView = adView.findViewById<View>(R.id.text_header)
            val bodyView = adView.findViewById<View>(R.id.text_description)
            val imageView = adView.findViewById<View>(R.id.image_app)
            val mediaView = adView.findViewById<MediaView>(R.id.media_content)
            val starRate = adView.findViewById<RatingBar>(R.id.rating)

            tvBtnCta?.apply { text = nativeAd.callToAction }

            adView.callToActionView = btnAd
            adView.headlineView = headlineView
            adView.bodyView = bodyView
            adView.imageView = imageView
            // The media view and star rating are optional in the layout, so they are assigned only
            // when the layout has them.
            if (mediaView != null) {
                adView.mediaView = mediaView
                adView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            }
            if (starRate != null) {
                adView.starRatingView = starRate
            }

            (adView.headlineView as TextView).text = nativeAd.headline

            // A missing body keeps its space (INVISIBLE), while missing images free theirs (GONE).
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
            // Only the first image is shown, even when the ad has several.
            if (nativeAd.images.size == 0) {
                adView.imageView?.visibility = View.GONE
            } else {
                (adView.imageView as ImageView).setImageDrawable(nativeAd.images[0].drawable)
                (adView.imageView as ImageView).clipToOutline = true
                adView.imageView?.visibility = View.VISIBLE
            }
            if (nativeAd.starRating == null) {
                starRate?.visibility = View.INVISIBLE
            } else {
                starRate?.rating = nativeAd.starRating!!.toFloat()
                starRate?.visibility = View.VISIBLE
            }
            adView.setNativeAd(nativeAd)
        } catch (e: Exception) {
            throw e
        }
    }

    override fun showNative(
        adView: NativeAdUnitView,
        key: String,
        done: (NativeAd?) -> Unit,
        scopeLoadReturn: (CoroutineScope) -> Unit,
    ) {
        // done gets null up front, before any check. A later path may call done again with the ad
        // or with null, so done can run more than once per call.
        done(null)

        adView.refreshVisibility()

        AdLogger.e("Action: call show", AdType.NATIVE, key)
        if (AdConfig.getIsAdsBlocked()) {
            AdLogger.e("Available: blocked (prem, emergency, not active)", AdType.NATIVE, key)
            done(null)
            return
        }

        // Each call, including each retry, makes a new scope and hands it to scopeLoadReturn, so
        // the caller holds the latest one.
        val job = SupervisorJob()
        val coroutineScope = CoroutineScope(Dispatchers.Main + job)
        scopeLoadReturn(coroutineScope)

        coroutineScope.launch coroutine@{
            // The key lookup runs inside the coroutine, so its result is reported through done
            // rather than returned.
            val unit = getInterstitial().findUnit(key)
            if (unit == null) {
                AdLogger.e("Available: Key Not Found", AdType.NATIVE, key)
                done(null); return@coroutine
            }
            if (!unit.enabled) {
                AdLogger.e("Available: blocked (prem, emergency, not active)", AdType.NATIVE, key)
                done(null); return@coroutine
            } else AdLogger.e("Available: Unit enable", AdType.NATIVE, key)

            getCache().requestNative(
                key,
                object : NativeAdLoader.AdLoadCallback {
                    override fun onLoaded(nativeModel: AdGms) {
                        // Consecutive empty loads are retried until the limit is reached
                        if (nativeModel.nativeAd != null) retryCount = 0
                        else retryCount++

                        if (nativeModel.nativeAd != null) {
                            // Errors from finding the root view or binding report null to done
                            // and hide the item.
                            runCatching {
                                showNativeAdView(
                                    adView.findViewById(R.id.root_ad_view),
                                    nativeModel,
                                    done,
                                )
                            }.onFailure {
                                done(null)
                                adView.setVisibilityItem(false)
                            }
                        } else {
                            if (retryCount < RETRY_UPPER_LIMITATION) {
                                // The retry goes through showNative again. That repeats the
                                // initial done(null), the block check and the creation of a new
                                // scope before the next request.
                                showNative(adView, key, done, scopeLoadReturn)
                            } else {
                                done(null)
                                adView.setVisibilityItem(false)
                            }
                        }
                    }
                },
            )
        }
    }

    override fun release() {
        getCache().loadAll()
    }

    /**
     * Returns false for a null key, a key with no NATIVE unit, or a disabled unit.
     */
    fun isUnitEnabled(key: String?): Boolean {
        if (key == null) return false

        val unit = getInterstitial().getUnitByKey(key)

        return unit?.enabled == true
    }
}

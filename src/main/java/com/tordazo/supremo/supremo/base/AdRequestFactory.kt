/*
 * Builds AdMob AdRequests whose extras bundle, registered for AdMobAdapter, may carry a content
 * rating and, for collapsible banners, the side the banner collapses to. Both public overloads go
 * through addContentRating, so the companion's matureContent flag applies to every request from
 * any instance.
 */
package com.tordazo.supremo.supremo.base

import android.os.Bundle
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.units.banner.BannerPosition
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

class AdRequestFactory {

    // ── Content rating toggle ─────────────────────────────────────────────────
    // When true, every request asks for the "MA" maximum ad content rating.
    companion object{
        /**
         * It lives in the companion, so every instance reads this single value.
         */
        private  var matureContent: Boolean = false
    }

    // ── Bundle builders ───────────────────────────────────────────────────────

    private fun addContentRating(bundle: Bundle): Bundle {
        if (matureContent) bundle.putString("max_ad_content_rating", "MA")
        return bundle
    }

    private fun buildAdMobBundle(bannerType: AdType, direction: BannerPosition): Bundle {
        return addContentRating(Bundle().apply {
            // Only BANNER_COLLAPSIBLE gets the "collapsible" key. Other types get a bundle holding
            // at most the rating. BOTTOM maps to "bottom", and every other position maps to "top".
            if (bannerType == AdType.BANNER_COLLAPSIBLE){
                if (direction == BannerPosition.BOTTOM){
                    putString("collapsible", "bottom")
                }else{
                    putString("collapsible", "top")
                }
            }
        })
    }

    /**
     * No banner data here, so the bundle holds at most the "MA" rating.
     */
    private fun buildAdMobBundle(): Bundle {
        return addContentRating(Bundle())
    }

    // ── Final AdRequest assembly ──────────────────────────────────────────────

    fun buildAdMobRequest(bannerType: AdType, direction: BannerPosition): AdRequest {
        return AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, buildAdMobBundle(bannerType, direction))
            .build()
    }

    fun buildAdMobRequest(): AdRequest {
        return AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, buildAdMobBundle())
            .build()
    }
}

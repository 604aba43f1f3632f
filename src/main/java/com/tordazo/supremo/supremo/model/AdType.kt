/*
 * Lists the ad formats, each with a numeric id, a display name and a debug unit string; the three
 * banner entries share id 5 and the name "Banner".
 */
package com.tordazo.supremo.supremo.model

enum class AdType(
    val id: Int,
    val apiName: String,
    val debugId: String
) {

    NATIVE(1, "Native", "ca-app-pub-3940256099942544/1044960115"),
    OPEN(2, "Open app ad", "ca-app-pub-3940256099942544/9257395921"),
    INTERSTITIAL(3, "Interstitial", "ca-app-pub-3940256099942544/1033173712"),
    REWARD(4, "Rewarded", "ca-app-pub-3940256099942544/5224354917"),
    REWARD_INTER(6, "Inter Reward", "ca-app-pub-3940256099942544/5354046379"),
    BANNER(5, "Banner", "ca-app-pub-3940256099942544/6300978111"),
    BANNER_COLLAPSIBLE(5, "Banner", "ca-app-pub-3940256099942544/2014213617"),
    BANNER_ADAPTIVE(5, "Banner", "ca-app-pub-3940256099942544/2014213617");

    companion object {
        private val map = entries.associateBy { it.id }

        private val adsApiNameLookup = entries.associateBy { it.apiName }
        /**
         * Unknown or null names fall back to NATIVE; since associateBy keeps the last entry per
         * key, "Banner" resolves to BANNER_ADAPTIVE.
         */
        fun AdsApiNameLookup(apiName: String?): AdType = adsApiNameLookup[apiName] ?: NATIVE
    }

}

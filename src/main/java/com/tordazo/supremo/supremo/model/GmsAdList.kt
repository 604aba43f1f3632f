/*
 * Holds the ad slots for one ad unit type and tells which are still empty or already filled. The
 * factory builds one AdGms per id, all sharing the key, priority and type. Fill checks read the
 * slot field matching adUnitType, while banner types count every entry as both unfilled and
 * filled. updateAd and clearAd find an entry by adId and overwrite its slots in place.
 */
package com.tordazo.supremo.supremo.model

class GmsAdList(
    private val list: ArrayList<AdGms>,
    val adUnitType: AdType,
) {
    companion object GmsListFactory {
        fun create(
            gmsId: List<String>,
            adRequest: List<String>?,
            adUnitType: AdType,
            key: String,
            priority: Priority
        ): GmsAdList {
            val gmsList = ArrayList<AdGms>()

            // Each id takes the request string at the same index, or itself when adRequest is null
            // or shorter: ids [a, b] with requests [x] give gmsIdLocal x, then b.
            gmsId.forEachIndexed { index, id ->
                val request =
                    if (adRequest != null && index < adRequest.size) adRequest[index] else id

                gmsList.add(
                    AdGms(
                        index = index,
                        gmsIdApi = id,
                        gmsIdLocal = request,
                        adUnitType = adUnitType,
                        priority = priority,
                        key = key
                    )
                )
            }

            return GmsAdList(gmsList, adUnitType)
        }
    }

    fun getUnfilledAds(): ArrayList<AdGms> {
        val listAd = ArrayList<AdGms>()
        list.forEach {
            when (adUnitType) {
                AdType.INTERSTITIAL -> {
                    if (it.interstitialAd == null) listAd.add(it)
                }

                AdType.NATIVE -> if (it.nativeAd == null) {
                    listAd.add(it)
                }

                AdType.OPEN -> if (it.appOpenAd == null) {
                    listAd.add(it)
                }

                // Banner entries are listed regardless of any stored ad.
                AdType.BANNER -> listAd.add(it)
                AdType.BANNER_COLLAPSIBLE -> listAd.add(it)
                AdType.BANNER_ADAPTIVE -> listAd.add(it)
                AdType.REWARD -> if (it.rewardedAd == null) {
                    listAd.add(it)
                }

                AdType.REWARD_INTER -> if (it.bannerAd == null) {
                    listAd.add(it)
                }
            }
        }
        return listAd
    }

    /**
     * Exposes the backing list itself, so changes made through it are seen by every method here.
     */
    val gmsAds: ArrayList<AdGms>
        get() = list


    /**
     * Scans in list order, so the lowest index with a stored ad wins; an empty list gives null.
     */
    fun getFirstFilledAd(): AdGms? {
        list.forEach { adGms ->
            when (adUnitType) {
                AdType.INTERSTITIAL -> if (adGms.interstitialAd != null) return adGms
                AdType.NATIVE -> if (adGms.nativeAd != null) return adGms
                AdType.OPEN -> if (adGms.appOpenAd != null) return adGms
                AdType.BANNER -> return adGms
                AdType.REWARD -> if (adGms.rewardedAd != null) return adGms
                AdType.REWARD_INTER -> if (adGms.bannerAd != null) return adGms
                AdType.BANNER_COLLAPSIBLE -> return adGms
                AdType.BANNER_ADAPTIVE -> return adGms
            }
        }
        return null
    }


    fun updateAd(adGms: AdGms) {
        try {
            // An unknown adId gives -1, the indexed access throws, and the catch leaves the list
            // unchanged.
            val index = list.indexOfFirst { it.adId == adGms.adId }
            list[index].nativeAd = adGms.nativeAd
            list[index].appOpenAd = adGms.appOpenAd
            list[index].interstitialAd = adGms.interstitialAd
            list[index].rewardedAd = adGms.rewardedAd
            list[index].bannerAd = adGms.bannerAd
        } catch (
            _: Exception) {
        }

    }

    fun clearAd(adGms: AdGms) {
        try {
            val index = list.indexOfFirst { it.adId == adGms.adId }
            // Clearing sets loaded to true while dropping every ad slot.
            list[index].loaded = true
            list[index].nativeAd = null
            list[index].appOpenAd = null
            list[index].interstitialAd = null
            list[index].rewardedAd = null
            list[index].bannerAd = null
        } catch (_: Exception) {
        }

    }

    /**
     * Returns gmsIdLocal, the resolved request ids, not gmsIdApi.
     */
    fun getAdIds(): List<String> {
        val listAdId = ArrayList<String>()
        list.forEach {
            listAdId.add(it.gmsIdLocal)
        }
        return listAdId
    }

    override fun toString(): String {
        return "GmsList(list=$list, adUnitType=$adUnitType)"
    }


}

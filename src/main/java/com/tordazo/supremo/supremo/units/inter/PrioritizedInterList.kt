/*
 * Splits the ad entries of a set of units into pending ones that still need loading and loaded
 * ones that hold an ad. Each check depends on the unit's adUnitType and reads the matching ad
 * field on each AdGms; other types contribute nothing. getPendingSorted gathers pending entries
 * across all units and orders them by priority volume, highest first, which is the order
 * InterLoader.showInterFrom walks.
 */
package com.tordazo.supremo.supremo.units.inter

import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.AdGms
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.model.AdUnitList
import com.tordazo.supremo.supremo.model.AdUnitModel

class PrioritizedInterList(innerList: List<AdUnitModel>) : AdUnitList(innerList) {

    private fun collectPending(unit: AdUnitModel): ArrayList<AdGms> {
        val pending = ArrayList<AdGms>()
        // A unit that cannot show or is disabled yields no pending entries, and while ads are
        // blocked no unit does.
        if (!unit.canShow() || !unit.enabled || AdConfig.getIsAdsBlocked()) {
            return pending
        }

        unit.listGms.gmsAds
            .forEach {
                when (unit.adUnitType) {
                    AdType.REWARD -> if (it.rewardedAd == null) pending.add(it)
                    AdType.REWARD_INTER -> if (it.bannerAd == null) pending.add(it)
                    AdType.INTERSTITIAL -> if (it.interstitialAd == null) pending.add(it)
                    AdType.OPEN -> if (it.appOpenAd == null) pending.add(it)
                    // Native entries count as pending when no ad is held or the loaded flag is
                    // set, the exact inverse of the native test in collectLoaded.
                    AdType.NATIVE -> if (it.nativeAd == null || it.loaded) pending.add(it)
                    else -> {}
                }
            }

        return pending
    }

    /**
     * Unlike collectPending, this ignores canShow, enabled and the blocked flag.
     */
    private fun collectLoaded(unit: AdUnitModel): ArrayList<AdGms> {
        val loaded = ArrayList<AdGms>()

        unit.listGms.gmsAds
            .forEach {
                when (unit.adUnitType) {
                    AdType.REWARD -> if (it.rewardedAd != null) loaded.add(it)
                    AdType.REWARD_INTER -> if (it.bannerAd != null) loaded.add(it)
                    AdType.INTERSTITIAL -> if (it.interstitialAd != null) loaded.add(it)
                    AdType.OPEN -> if (it.appOpenAd != null) loaded.add(it)
                    AdType.NATIVE -> if (it.nativeAd != null && !it.loaded) loaded.add(it)
                    else -> {}
                }
            }

        return loaded
    }

    fun getPendingSorted(): ArrayList<AdGms> {
        val pending = ArrayList<AdGms>()
        getUnits().forEach { unit ->
            pending.addAll(collectPending(unit))
        }
        // sortedWith is stable, so entries of equal volume keep unit order and then their order
        // within each unit.
        return ArrayList(pending.sortedWith(VolumeComparator()))
    }

    fun findLoadedByKey(key: String): AdGms? {
        val loaded = ArrayList<AdGms>()
        getUnits().forEach { unit ->
            if (unit.key == key) {
                loaded.addAll(collectLoaded(unit))
            }
        }
        // Returns the first loaded entry of the first matching unit that has one, or null when no
        // unit matches or none is loaded.
        return loaded.firstOrNull()
    }

    class VolumeComparator : Comparator<AdGms> {
        override fun compare(o1: AdGms, o2: AdGms): Int {
            // Arguments are swapped to sort in descending order: for volumes 1 and 3,
            // compareValues(3, 1) is positive, so the volume-3 entry comes first.
            return compareValues(o2.priority.volume, o1.priority.volume)
        }
    }

}

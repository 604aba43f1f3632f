/*
 * Configuration and show state for one ad unit, wrapping its list of candidate AdGms entries.
 * Callers walk the unfilled candidates by position, first with resetAndGetGmsId and then with
 * getNextGmsId. Once setUsed(true) is called, canShow blocks further shows under ScreenMode.NONE.
 * Equality and hash use only the constructor values, not the cursor or the used flag.
 */
package com.tordazo.supremo.supremo.model

class AdUnitModel(
	val adUnitType: AdType,
	val listGms: GmsAdList,
	val key: String,
	val probability: Int,
	val enabled: Boolean,
	val catchStrategy: ScreenMode,
	val priority: Priority,
	val startActionWithAds: Boolean,
) {

	private var gmsIndex = 0
	private var used: Boolean = false

	fun canShow(): Boolean {
		// Only NONE looks at used; every other strategy always allows showing.
		if (catchStrategy == ScreenMode.NONE) {
			return !used
		}
		return true
	}

	fun getCurrentAdGms() = listGms.getFirstFilledAd()

	fun resetAndGetGmsId(): String? {
		gmsIndex = 0
		return listGms.getUnfilledAds().getOrNull(0)?.adId
	}

	fun getNextGmsId(): String? {
		// Example: after a reset the index is 0, so the first call reads position 1 and the second
		// reads position 2. Past the end of the unfilled list the result is null while the index
		// keeps growing.
		gmsIndex++
		return listGms.getUnfilledAds().getOrNull(gmsIndex)?.adId
	}

	fun setUsed(used: Boolean) {
		this.used = used
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AdUnitModel) return false

		if (adUnitType != other.adUnitType) return false
		if (listGms != other.listGms) return false
		if (key != other.key) return false
		if (probability != other.probability) return false
		if (enabled != other.enabled) return false
		if (catchStrategy != other.catchStrategy) return false
		if (priority != other.priority) return false
		if (startActionWithAds != other.startActionWithAds) return false

		return true
	}

	override fun hashCode(): Int {
		var result = adUnitType.hashCode()
		result = 31 * result + listGms.hashCode()
		result = 31 * result + key.hashCode()
		result = 31 * result + probability.hashCode()
		result = 31 * result + (if (enabled) 1 else 0)
		result = 31 * result + catchStrategy.hashCode()
		result = 31 * result + priority.hashCode()
		result = 31 * result + (if (startActionWithAds) 1 else 0)
		return result
	}

	override fun toString(): String =
		"AdUnitModel(adUnitType=$adUnitType, gmsId='$listGms', key='$key', " +
			"probability=$probability, isEnable=$enabled, catchStrategy=$catchStrategy, " +
			"startActionWithAds=$startActionWithAds)"
}

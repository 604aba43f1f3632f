package com.tordazo.supremo.supremo.model

open class AdUnitList(private val units: List<AdUnitModel>) {

	/**
	 * reads the first unit by the identifier
	 */
	fun getUnitByKey(key: String): AdUnitModel? {
		// With duplicate keys the first match wins. findUnit behaves the same.
		return units.find { it.key == key }
	}

	fun findUnit(key: String): AdUnitModel? = units.find { it.key == key }

	/**
	 * returns the first ad unit
	 */
	fun getFirstUnit(): AdUnitModel? = units.firstOrNull()

	fun getUnits(): List<AdUnitModel> = units

	/**
	 * An unknown key does nothing.
	 */
	fun onAdLoaded(adGms: AdGms) {
		// Update AdUnitModel status
		val unit = getUnitByKey(adGms.key)
		// For ScreenMode.NONE this makes canShow return false from then on.
		unit?.setUsed(true)

		// Update AdG status
		unit?.listGms?.updateAd(adGms)
	}

	fun onAdFailed(adGms: AdGms) {
		// Clear the ad if the loading fails
		val unit = getUnitByKey(adGms.key)
		unit?.listGms?.clearAd(adGms)
	}
}

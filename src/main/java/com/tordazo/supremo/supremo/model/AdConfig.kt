package com.tordazo.supremo.supremo.model

import com.tordazo.supremo.supremo.units.open.OpenTrigger
import com.tordazo.supremo.supremo.utils.AdFlags

/**
 * Dùng để cấu hình các tham số cho quảng cáo.
 *
 * @param listAdUnit Danh sách các quảng cáo sẽ được tải và quản lý.
 * @param excludeOpenAds Danh sách các lớp mà quảng cáo Open App sẽ không được hiển thị.
 * @param excludeOpenAdsName Danh sách tên của các màn hình mà quảng cáo Open App sẽ không hiển thị.
 * @param supremoAppId ID ứng dụng.
 * @param timeoutMillis Thời gian chờ (ms).
 */
class AdConfig(
    var listAdUnit: ArrayList<AdUnitModel> = ArrayList(),
    val excludeOpenAds: ArrayList<Class<*>> = ArrayList(),
    val excludeOpenAdsName: ArrayList<String> = ArrayList(),
    var supremoAppId: String = "",
    val timeoutMillis: Long = 3000
) {


    /**
     * Results follow listAdUnit order. A type repeated in unitType adds each matching unit twice.
     * No types give an empty list.
     */
    fun getUnitsByType(vararg unitType: AdType): List<AdUnitModel> {
        val list = ArrayList<AdUnitModel>()
        listAdUnit.forEach {
            unitType.forEach { type ->
                if (it.adUnitType == type) list.add(it)
            }
        }
        return list
    }

    /**
     * This returns the first OPEN unit in list order, or null when there is none.
     */
    fun getFirstOpenUnit(): AdUnitModel? {
        return listAdUnit.find { it.adUnitType == AdType.OPEN }
    }

    /**
     * When keys repeat, the first match in list order wins.
     */
    fun findUnit(key: String, unitType: AdType): AdUnitModel? {
        return getUnitsByType(unitType).find { it.key == key }
    }

    companion object {
        // State lưu trong static
        private var isSplashShowing = false
        /**
         * These are static, so every AdConfig instance and caller shares one copy.
         */
        private var isAdsBlocked = false
        private var isAdEnabled = true
        private var isOpenAdPaused = false
        private var openAdOverride: Boolean? = null
        private var currentScreenName: String? = null
        private var isOpenAdLoading = false
        private var isOpenAdEnabled: Boolean = true
        private var openAdTrigger: OpenTrigger = OpenTrigger.ON_RESUME
        /**
         * This defaults to 5000 ms, apart from the instance timeoutMillis of 3000 ms.
         */
        private var openAdTimeoutMillis: Long = 5000
        private var openAdDelayMillis: Long = 5000
        private var adFlags = AdFlags()
        /** When the SDK's configuration was first loaded in this process (ms). */
        val startTime: Long = System.currentTimeMillis()

        /**
         * Only splash, blocking and the global ad switch count here. isOpenAdPaused and
         * isOpenAdEnabled are checked separately.
         */
        fun isOpenAdDisabled(): Boolean {
            return isSplashShowing || isAdsBlocked || !isAdEnabled
        }

        fun isOpenAdEnabled(): Boolean {
            return isOpenAdEnabled
        }

        fun getIsSplashShowing(): Boolean = isSplashShowing
        fun setIsSplashShowing(value: Boolean) {
            isSplashShowing = value
        }

        fun getIsAdsBlocked(): Boolean = isAdsBlocked
        fun setIsAdsBlocked(value: Boolean) {
            isAdsBlocked = value
        }

        fun getIsAdEnabled(): Boolean = isAdEnabled
        fun setIsAdEnabled(value: Boolean) {
            isAdEnabled = value
        }

        fun isOpenAdPaused(): Boolean = isOpenAdPaused

        /**
         * Dùng để tạm dừng hoặc tiếp tục hiển thị quảng cáo mở app.
         *
         * @param paused `true` để tạm dừng hiển thị quảng cáo mở app.
         */
        fun setIsOpenAdPaused(paused: Boolean) {
            isOpenAdPaused = paused
        }

        fun getOpenAdTimeout(): Long {
            return openAdTimeoutMillis
        }

        /**
         * Dùng để thiết lập thời gian chờ tải quảng cáo cho OpenAdUnit.
         *
         * @param millis Thời gian chờ (ms) trước khi dừng yêu cầu quảng cáo.
         */
        fun setOpenAdTimeout(millis: Long) {
            // The value is stored as given, without any range check.
            openAdTimeoutMillis = millis
        }

        fun getOpenAdDelay(): Long {
            return openAdDelayMillis
        }

        fun getAdFlags(): AdFlags = adFlags
        fun setAdFlags(flags: AdFlags) {
            adFlags = flags
        }

        fun getOpenAdTrigger(): OpenTrigger = openAdTrigger

        fun isOpenAdLoading(): Boolean = isOpenAdLoading

        fun getCurrentScreenName(): String? = currentScreenName
        fun getOpenAdOverride(): Boolean? = openAdOverride
    }
}

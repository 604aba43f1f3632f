package com.tordazo.supremo.supremo.units.open

/**
 * Interface defining the contract for the App Open Ad unit in the Supremo SDK.
 *
 * App Open Ads are full-screen ads shown when the user brings the application to the foreground.
 */
interface OpenAdUnit {

    /**
     * Updates the internal counter that determines if global ads should be shown.
     *
     * @param count The new counter value.
     */
    fun onAvailabilityChanged(count: Int)

    /**
     * Manually triggers the loading process of an App Open Ad.
     * Note: Normally, ads are automatically reloaded after being dismissed,
     * but this method can be used for initial loading.
     */
    fun loadAd()

    /**
     * Companion object holding shared global state for App Open Ads.
     */
    companion object {
        /**
         * Whether an App Open Ad is currently being displayed.
         */
        var isShowing: Boolean = false
    }

}

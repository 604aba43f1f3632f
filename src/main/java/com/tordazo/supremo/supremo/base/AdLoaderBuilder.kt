/*
 * Fluent contract for registering ad units before build. The two short overloads pass a cacheExpHr
 * of 10 and Priority.MEDIUM on to addAdUnitFull, so implementers only need to provide the full
 * version.
 */
package com.tordazo.supremo.supremo.base

import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.model.Priority
import com.tordazo.supremo.supremo.model.ScreenMode
import com.tordazo.supremo.supremo.utils.AdFlags

interface AdLoaderBuilder {

    /**
     * Uses ScreenMode.FULL as the catch strategy and passes the defaultId values through with the
     * spread operator.
     */
    fun addAdUnit(adUnitType: AdType, keyAd: String, vararg defaultId: String): AdLoaderBuilder {
        return addAdUnitFull(adUnitType, keyAd, 10, Priority.MEDIUM, ScreenMode.FULL, *defaultId)
    }

    fun addAdUnitWithStrategy(adUnitType: AdType, keyAd: String, catchStrategy: ScreenMode, vararg defaultId: String): AdLoaderBuilder {
        return addAdUnitFull(adUnitType, keyAd, 10, Priority.MEDIUM, catchStrategy, *defaultId)
    }

    fun addAdUnitFull(adUnitType: AdType, keyAd: String, cacheExpHr: Int,priority: Priority,
        catchStrategy: ScreenMode, vararg defaultId: String): AdLoaderBuilder

    fun addNetworkExtras(vararg extras: Class<*>): AdLoaderBuilder

    fun setAdFlags(flags: AdFlags): AdLoaderBuilder

    /**
     * Returns Unit, so it ends the chain.
     */
    fun build()

}

/*
 * Holds the shared ad helpers: a callback registry, a store of in-flight loads and a request
 * factory. Each is created lazily on first access and then reused by the instance and its
 * subclasses.
 */
package com.tordazo.supremo.supremo.base

import com.tordazo.supremo.supremo.model.AdCallbackRegistry
import com.tordazo.supremo.supremo.model.AdGms
import com.tordazo.supremo.supremo.units.inter.AdRecordStore

open class AdComponents {

    val callbackRegistry by lazy { AdCallbackRegistry() }
    val loadsInFlight       by lazy { AdRecordStore() }
    val requestFactory      by lazy { AdRequestFactory() }


    interface AdCallback {
        fun onStart()
        fun onEnd()
        fun onResult(adGms: AdGms)
    }
}

/*
 * Keeps load callbacks per ad id: register appends to the list for adGms.adId, and notifyResult
 * calls each in order, then drops the list, so each registration fires at most once.
 */
package com.tordazo.supremo.supremo.model

class AdCallbackRegistry {

    private val callbacksByKey: HashMap<String, ArrayList<AdLoadCallback>> by lazy {
        HashMap()
    }

    private fun getCallbackMap(): HashMap<String, ArrayList<AdLoadCallback>> {
        return callbacksByKey
    }

    fun register(adGms: AdGms, callBackLoad: AdLoadCallback) {
        val callbacks = getCallbackMap()[adGms.adId] ?: ArrayList()
        callbacks.add(callBackLoad)
        getCallbackMap()[adGms.adId] = callbacks
    }

    fun notifyResult(adGms: AdGms, success: Boolean) {
        getCallbackMap()[adGms.adId]?.forEach { callBack ->
            callBack.onResult(adGms, success)
        }
        getCallbackMap().remove(adGms.adId)
    }

}

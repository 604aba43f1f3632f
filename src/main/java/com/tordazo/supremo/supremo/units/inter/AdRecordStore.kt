/*
 * Maps each ad's adId to its gmsIdLocal, so remembering the same adId again overwrites the earlier
 * value.
 */
package com.tordazo.supremo.supremo.units.inter

import com.tordazo.supremo.supremo.model.AdGms

class AdRecordStore {

    private val records = HashMap<String, String>()

    fun remember(adGms: AdGms) {
        records[adGms.adId] = adGms.gmsIdLocal
    }

    fun contains(adGms: AdGms): Boolean {
        return records.containsKey(adGms.adId)
    }

    fun forget(adGms: AdGms) {
        records.remove(adGms.adId)
    }
}

/*
 * Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing, not on Maven
 * Central): a purchase as the store's JSON and its signature. The stand-in's store holds only
 * purchases that a test sets, all bought (no pending ones) and unsigned.
 */
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {

    object PurchaseState {
        const val PURCHASED = 1
    }

    private val json = JSONObject(originalJson)

    val products: List<String> get() = listOf(json.getString("productId"))
    val purchaseToken: String get() = json.getString("purchaseToken")
    val purchaseState: Int get() = PurchaseState.PURCHASED

    var isAcknowledged = false
        internal set
}

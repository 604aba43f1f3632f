package com.weather.billing

/**
 * What became of a purchase: bought (or found by a restore), failed, or left by the buyer.
 */
enum class BillingEvent {
    PURCHASE_COMPLETE,
    PURCHASE_FAILED,
    PURCHASE_CANCELLED
}

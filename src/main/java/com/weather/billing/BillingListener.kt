package com.weather.billing

interface BillingListener {
    /**
     * message is the product id of a completed purchase, otherwise the store's message; code is
     * the store's response code (null for a completed purchase).
     */
    fun onBillingEvent(event: BillingEvent, message: String?, code: Int?)
}

/*
 * Groups the one-time payments and subscriptions offered; both default empty.
 */
package com.weather.billing

data class Product(
    val oneTimePayments: List<OneTimePayment> = emptyList(),
    val subscriptions: List<Subscription> = emptyList()
)

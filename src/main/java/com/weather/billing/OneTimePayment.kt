package com.weather.billing

import java.util.Currency
import kotlin.math.roundToLong

data class OneTimePayment(
    val id: String,
    val originalFormattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String
) {
    companion object;

    /**
     * Currency.getInstance throws for an unknown currency code.
     */
    val currencySymbol: String
        get() = Currency.getInstance(priceCurrencyCode).symbol

    fun formatPrice(priceFormat: Subscription.PriceFormat): String =
        when (priceFormat) {
            Subscription.PriceFormat.CURRENCY_PRICE -> "$currencySymbol $priceAmount"
            Subscription.PriceFormat.PRICE_CURRENCY -> "$priceAmount $currencySymbol"
        }

    /**
     * Converts micros to major units. For example, 1_990_000 micros becomes 1.99, is scaled to
     * 199.0 for roundToLong, and is then divided by 100 again.
     */
    val priceAmount: Double
        get() = (priceAmountMicros / 1_000_000.0 * 100.0).roundToLong() / 100.0
}

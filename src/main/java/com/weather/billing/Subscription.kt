/*
 * Models a subscription as base plans that hold priced offers. Each offer rounds micros to two
 * decimals, formats the result with its currency symbol and, optionally, its billing period, and
 * counts as free when the amount is zero or less.
 */
package com.weather.billing

import android.content.Context
import java.util.Currency
import kotlin.math.roundToLong

data class Subscription(
    val id: String,
    val basePlans: List<BasePlan>
) {
    data class BasePlan(
        val id: String,
        val subscriptionId: String,
        val offers: List<Offer>
    ) {
        data class Offer(
            val id: String,
            val token: String,
            val tags: List<String>,
            val originalFormattedPrice: String,
            val priceAmountMicros: Long,
            val priceCurrencyCode: String,
            val billingPeriod: String
        ) {
            val currencySymbol: String
                get() = Currency.getInstance(priceCurrencyCode).symbol

            fun getFormattedBillingPeriod(context: Context): String =
                PeriodFormatter.formatPeriod(context, billingPeriod)

            /**
             * For example, 4_990_000 micros with CURRENCY_PRICE and showPeriod gives the symbol, a
             * space, 4.99, " / " and the period text.
             */
            fun formatPrice(
                context: Context,
                priceFormat: PriceFormat,
                showPeriod: Boolean
            ): String =
                buildString {
                    when (priceFormat) {
                        PriceFormat.CURRENCY_PRICE -> "$currencySymbol $priceAmount"
                        PriceFormat.PRICE_CURRENCY -> "$priceAmount $currencySymbol"
                    }.also { append(it) }

                    if (showPeriod) {
                        append(" / ")
                        append(getFormattedBillingPeriod(context))
                    }
                }

            val priceAmount: Double
                get() = (priceAmountMicros / 1_000_000.0 * 100.0).roundToLong() / 100.0

            /**
             * 4_000 micros gives 0.4 after scaling, which rounds to 0, so priceAmount is 0.0 and
             * the offer counts as free.
             */
            val isFree: Boolean
                get() = priceAmount <= 0.0

            companion object
        }

        /**
         * Throws NoSuchElementException when offers is empty or every offer is free.
         */
        fun getPaidOffer(): Offer =
            offers.first { !it.isFree }

        fun getFreeOffer(): Offer? =
            offers.find { it.isFree }

        fun hasFreeOffer(): Boolean =
            getFreeOffer() != null

        /**
         * With no free offer, every offer is paid, so this throws only when offers is empty.
         */
        fun getBestOffer(): Offer =
            getFreeOffer() ?: getPaidOffer()
    }

    enum class PriceFormat {
        CURRENCY_PRICE,
        PRICE_CURRENCY
    }
}

/*
 * Stand-in for Google Play Billing's client (com.android.billingclient:billing, not on Maven
 * Central). A store that answers unpaid: product details for the asked ids, priced from a small
 * catalogue table below; no purchases; a purchase flow that ends without payment (the buyer leaves
 * the payment sheet). Only a test's own call (setPurchase) puts a purchase into the store.
 * Answers arrive on the main thread, as Play's do.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.text.NumberFormat
import java.util.Locale

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    private val main = Handler(Looper.getMainLooper())
    private var connected = false

    private fun answer(code: Int, message: String, block: (BillingResult) -> Unit) {
        main.post { block(BillingResult(if (connected) code else BillingResponseCode.SERVICE_DISCONNECTED, message)) }
    }

    fun startConnection(listener: BillingClientStateListener) {
        connected = true
        answer(BillingResponseCode.OK, "connected", listener::onBillingSetupFinished)
    }

    fun endConnection() {
        connected = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        answer(BillingResponseCode.OK, "") { result ->
            listener.onProductDetailsResponse(result, if (connected) params.productList.map(::details) else emptyList())
        }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        answer(BillingResponseCode.OK, "") { result ->
            val owned = purchase?.takeIf { connected && it.first == params.productType }?.second
            listener.onQueryPurchasesResponse(result, listOfNotNull(owned))
        }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        answer(BillingResponseCode.OK, "") { result ->
            purchase?.second?.takeIf { it.purchaseToken == params.purchaseToken }?.isAcknowledged = true
            listener.onAcknowledgePurchaseResponse(result)
        }

    /** The store takes no payment: a valid flow ends with the buyer leaving the payment sheet. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val product = params.productDetailsParamsList.singleOrNull()
            ?: return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "one product per purchase flow")
        val offers = product.productDetails.subscriptionOfferDetails
        if (offers != null && offers.none { it.offerToken == product.offerToken }) {
            return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "a subscription needs one of its offer tokens")
        }
        if (!connected) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected")
        answer(BillingResponseCode.USER_CANCELED, "payment sheet closed without payment") {
            listener?.onPurchasesUpdated(it, null)
        }
        return BillingResult(BillingResponseCode.OK, "")
    }

    companion object {
        /** The catalogue: base plans a subscription lists under other ids than its own. */
        private val BASE_PLANS = mapOf("premium" to listOf("special-yearly-sub"))
        /** Prices in USD micros by billing period; a one-time product costs LIFETIME. */
        private val PRICES = mapOf("P1W" to 1_990_000L, "P1M" to 4_990_000L, "P1Y" to 29_990_000L)
        private const val LIFETIME = 49_990_000L
        /** A plan whose id says "trial" also has a free-trial offer of this length. */
        private const val TRIAL = "P3D"

        private var purchase: Pair<String, Purchase>? = null

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** For tests only: the store holds a purchase of this product from now on (null: none). */
        @JvmStatic
        fun setPurchase(productId: String?, productType: String = ProductType.SUBS) {
            purchase = productId?.let {
                val json = JSONObject().put("productId", it).put("purchaseToken", "test-token-$it")
                productType to Purchase(json.toString(), "")
            }
        }

        private fun period(id: String) = when {
            "week" in id -> "P1W"
            "year" in id -> "P1Y"
            else -> "P1M"
        }

        private fun phase(micros: Long, period: String) = ProductDetails.PricingPhase(
            if (micros == 0L) "Free" else NumberFormat.getCurrencyInstance(Locale.US).format(micros / 1_000_000.0),
            micros, "USD", period
        )

        private fun details(product: QueryProductDetailsParams.Product): ProductDetails {
            val id = product.productId
            if (product.productType == ProductType.INAPP) {
                val price = phase(LIFETIME, "")
                return ProductDetails(id,
                    ProductDetails.OneTimePurchaseOfferDetails(price.formattedPrice, LIFETIME, "USD"), null)
            }
            val offers = (BASE_PLANS[id] ?: listOf(id.replace('_', '-'))).flatMap { plan ->
                val paid = phase(PRICES.getValue(period(plan)), period(plan))
                listOfNotNull(
                    ProductDetails.SubscriptionOfferDetails(plan, null, "$id/$plan", emptyList(),
                        ProductDetails.PricingPhases(listOf(paid))),
                    if ("trial" !in plan) null else ProductDetails.SubscriptionOfferDetails(plan, "free-trial",
                        "$id/$plan/free-trial", listOf("trial"), ProductDetails.PricingPhases(listOf(phase(0, TRIAL), paid)))
                )
            }
            return ProductDetails(id, null, offers)
        }
    }
}

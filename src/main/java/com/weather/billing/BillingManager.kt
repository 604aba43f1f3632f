package com.weather.billing

import android.app.Activity
import android.content.Context
import android.util.Base64
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Play Billing for the app: asks the store for the given one-time and subscription products
 * (productsFlow), buys one (launchPurchase) and restores what the account owns (restorePurchases);
 * purchase results go to the listener. With onPremium it asks at once whether the account owns any
 * of the products. A purchase counts only when bought (not pending), of these products, and, given
 * a licenseKey (the app's base64 RSA public key from Play), signed with that key.
 */
class BillingManager(
    context: Context,
    private val oneTimeIds: List<String> = emptyList(),
    private val subscriptionIds: List<String> = emptyList(),
    private val listener: BillingListener? = null,
    private val licenseKey: String? = null,
    private val onPremium: ((Boolean) -> Unit)? = null
) : PurchasesUpdatedListener {

    private val client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
    private val products = MutableSharedFlow<Product>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val details = mutableMapOf<String, ProductDetails>()

    init {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                queryProducts()
                onPremium?.let { callback -> queryOwned { callback(it.isNotEmpty()) } }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    fun productsFlow(): Flow<Product> = products

    /** offerToken picks a subscription's offer; one-time products take none. */
    fun launchPurchase(activity: Activity, productId: String?, offerToken: String? = null) {
        val code = details[productId]?.let { productDetails ->
            val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                .apply { if (!offerToken.isNullOrEmpty()) setOfferToken(offerToken) }.build()
            client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product)).build())
                .responseCode
        } ?: BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
        if (code != BillingClient.BillingResponseCode.OK) {
            listener?.onBillingEvent(BillingEvent.PURCHASE_FAILED, productId, code)
        }
    }

    /**
     * An owned product is reported like a purchase (PURCHASE_COMPLETE to the listener); a restore
     * that finds none, or fails, reports ProductState.Idle.
     */
    fun restorePurchases(onResult: (ProductState) -> Unit) =
        queryOwned { if (complete(it) == null) onResult(ProductState.Idle) }

    fun release() = client.endConnection()

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (complete(owned(purchases)) != null) return
        val cancelled = billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED
        listener?.onBillingEvent(
            if (cancelled) BillingEvent.PURCHASE_CANCELLED else BillingEvent.PURCHASE_FAILED,
            billingResult.debugMessage, billingResult.responseCode
        )
    }

    private fun complete(owned: List<Purchase>) = owned.firstOrNull()?.also {
        listener?.onBillingEvent(BillingEvent.PURCHASE_COMPLETE, it.products.first(), null)
    }

    /** Play refunds a purchase that stays unacknowledged for three days. */
    private fun owned(purchases: List<Purchase>?) = purchases.orEmpty().filter(::counts).onEach {
        if (!it.isAcknowledged) {
            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()) {}
        }
    }

    private fun counts(purchase: Purchase) = purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
        purchase.products.any { it in oneTimeIds || it in subscriptionIds } &&
        (licenseKey == null || isSigned(purchase, licenseKey))

    /** Play signs the purchase JSON with SHA1withRSA; a key that doesn't decode verifies nothing. */
    private fun isSigned(purchase: Purchase, key: String) = runCatching {
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))
        Signature.getInstance("SHA1withRSA").run {
            initVerify(publicKey)
            update(purchase.originalJson.toByteArray())
            verify(Base64.decode(purchase.signature, Base64.DEFAULT))
        }
    }.getOrDefault(false)

    /** A failed query answers an empty list, so it owns nothing. */
    private fun queryOwned(onResult: (List<Purchase>) -> Unit) =
        queryPurchases(BillingClient.ProductType.INAPP) { inApp ->
            queryPurchases(BillingClient.ProductType.SUBS) { subs -> onResult(owned(inApp + subs)) }
        }

    private fun queryPurchases(type: String, onResult: (List<Purchase>) -> Unit) =
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { _, purchases ->
            onResult(purchases)
        }

    private fun queryProducts() =
        queryDetails(BillingClient.ProductType.INAPP, oneTimeIds) { inApp ->
            queryDetails(BillingClient.ProductType.SUBS, subscriptionIds) { subs ->
                (inApp + subs).associateByTo(details) { it.productId }
                products.tryEmit(Product(inApp.mapNotNull { it.toOneTimePayment() }, subs.map { it.toSubscription() }))
            }
        }

    private fun queryDetails(type: String, ids: List<String>, onResult: (List<ProductDetails>) -> Unit) {
        if (ids.isEmpty()) return onResult(emptyList())
        val productList = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build()) { _, list ->
            onResult(list)
        }
    }

    private fun ProductDetails.toOneTimePayment() = oneTimePurchaseOfferDetails?.let {
        OneTimePayment(productId, it.formattedPrice, it.priceAmountMicros, it.priceCurrencyCode)
    }

    /** Each offer is priced by its first phase, so a free-trial offer is free and the base offer paid. */
    private fun ProductDetails.toSubscription() = Subscription(productId,
        subscriptionOfferDetails.orEmpty().groupBy { it.basePlanId }.map { (planId, offers) ->
            Subscription.BasePlan(planId, productId, offers.map { offer ->
                val phase = offer.pricingPhases.pricingPhaseList.first()
                Subscription.BasePlan.Offer(offer.offerId ?: planId, offer.offerToken, offer.offerTags,
                    phase.formattedPrice, phase.priceAmountMicros, phase.priceCurrencyCode, phase.billingPeriod)
            })
        })
}

/*
 * Runs BillingManager with AppConfig's in-app and subscription ids against the BillingClient under
 * stubs/main. That client posts every answer to the main looper, so each step is followed by
 * idle(). Listener events and premium values are collected in fields, one instance per test.
 * setPurchase puts a purchase in the client's static store, and @After empties the store so no
 * purchase leaks into the next test.
 */
package com.weather.billing

import alerts.climate.widget.radar.forecast.live.local.weather.AppConfig
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.premium.PaymentViewModel
import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** BillingManager with the app's product ids on the Play Billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<BillingEvent>()
    private val listener = object : BillingListener {
        override fun onBillingEvent(event: BillingEvent, message: String?, code: Int?) {
            events += event
        }
    }
    /**
     * Stays null until the manager reports, so asserting false also proves that the callback ran.
     */
    private var premium: Boolean? = null
    private val restored = mutableListOf<ProductState>()

    /**
     * Idling right after construction lets the connection and the first queries finish before the
     * test goes on.
     */
    private fun manager(licenseKey: String? = null) =
        BillingManager(context, AppConfig.inAppIds(), AppConfig.subscriptionIds(), listener, licenseKey) { premium = it }
            .also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun clearStore() = BillingClient.setPurchase(null)

    @Test
    fun productsCarryPricesAndPeriodsOfTheAskedIds() {
        val product = runBlocking { manager().productsFlow().first() }

        assertEquals(AppConfig.inAppIds(), product.oneTimePayments.map { it.id })
        assertEquals(AppConfig.subscriptionIds(), product.subscriptions.map { it.id })
        // main_sub_month_trial_2510 becomes the plan main-sub-month-trial-2510 (underscores to
        // hyphens), billed P1M at 4_990_000 micros ($4.99). The "trial" in the plan adds a P3D
        // free offer, which getBestOffer picks and formats as "3 days".
        val monthly = product.subscriptions.first { it.id == "main_sub_month_trial_2510" }.basePlans.single()
        assertEquals("main-sub-month-trial-2510", monthly.id)
        assertEquals("4.99 $ / 1 month", monthly.getPaidOffer().formatPrice(context, Subscription.PriceFormat.PRICE_CURRENCY, true))
        assertEquals("3 days", monthly.getBestOffer().getFormattedBillingPeriod(context))
        // "premium" lists its plan under special-yearly-sub; "year" gives P1Y at $29.99, and
        // without "trial" in the plan there is no free offer.
        val yearly = product.subscriptions.first { it.id == "premium" }.basePlans.single()
        assertEquals("special-yearly-sub" to false, yearly.id to yearly.hasFreeOffer())
        assertEquals("$ 29.99 / year", yearly.getPaidOffer().formatPrice(context, Subscription.PriceFormat.CURRENCY_PRICE, true))
    }

    @Test
    fun buyEndsUnpaid() {
        val billing = manager()
        val product = runBlocking { billing.productsFlow().first() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the paywall's choice: product id and offer token as PaymentViewModel hands them on
        val choice = PaymentViewModel().apply {
            addOneTimePayment("ONE_TIME", product.oneTimePayments.first { it.id == "no_ads_version" })
            addOffer("MONTH", product.subscriptions.first { it.id == "main_sub_month_trial_2510" }.basePlans.single())
        }

        // A valid flow ends with the buyer leaving the payment sheet (USER_CANCELED), which the
        // manager reports as PURCHASE_CANCELLED.
        for (tag in listOf("MONTH", "ONE_TIME")) {
            choice.updateForTag(tag)
            billing.launchPurchase(activity, choice.primaryText, choice.secondaryText)
            idle()
        }
        // Each offer of "premium" has a token, so an empty token matches none; the client answers
        // DEVELOPER_ERROR, reported as PURCHASE_FAILED.
        billing.launchPurchase(activity, "premium", "")
        idle()

        assertEquals(listOf(BillingEvent.PURCHASE_CANCELLED, BillingEvent.PURCHASE_CANCELLED, BillingEvent.PURCHASE_FAILED), events)
        assertEquals(false, premium)
    }

    @Test
    fun restoreThatFindsNothingGrantsNothing() {
        manager().restorePurchases { restored += it }
        idle()

        // With an empty store, restore reports Idle once and sends no events.
        assertEquals(listOf<ProductState>(ProductState.Idle), restored)
        assertTrue(events.isEmpty())
        assertEquals(false, premium)
    }

    @Test
    fun purchaseSetByTheTestMakesPremium() {
        // This puts a subscription purchase in the store; restore then grants premium through
        // PURCHASE_COMPLETE and never calls its own callback.
        BillingClient.setPurchase("main_sub_month_trial_2510")

        manager().restorePurchases { restored += it }
        idle()

        assertEquals(true, premium)
        assertEquals(listOf(BillingEvent.PURCHASE_COMPLETE), events)
        assertTrue(restored.isEmpty())
    }

    @Test
    fun placeholderLicenseKeyVerifiesNoPurchase() {
        BillingClient.setPurchase("no_ads_version", BillingClient.ProductType.INAPP)

        // With AppConfig.licenseKey passed in, the stored in-app purchase is not accepted, and the
        // outcome matches an empty store.
        manager(AppConfig.licenseKey).restorePurchases { restored += it }
        idle()

        assertEquals(false, premium)
        assertEquals(listOf<ProductState>(ProductState.Idle), restored)
        assertTrue(events.isEmpty())
    }
}

/*
 * Runs the app's premium flows under Robolectric against a billing client whose store contents
 * each test sets through BillingClient.setPurchase, and reads the outcome from three places: the
 * Room cache's premium row, WeatherFlow.isPremium and the names of logged Firebase Analytics
 * events. Each test first waits for the start's restore, either through startedFree or by polling
 * for premium. It then drives a screen with tap, which idles the main looper past the click guard,
 * and checks the next started activity, the latest dialog or the latest toast. One ad server
 * serves the whole class, and its URL is published in the supremo.api.url system property before
 * any test runs.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.premium

import alerts.climate.widget.radar.forecast.live.local.weather.AdManager
import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil
import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil.idleUntil
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.settings.activity.SettingsActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.ConfirmDialog
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.DialogSaleOnboarding
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.SaleDialog
import alerts.climate.widget.radar.forecast.live.local.weather.ui.onboarding.SubscriptionOnBoardingActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.onboarding.ThirdOnBoardingActivity
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PayWallEnum
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.AdActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.tordazo.supremo.server.SupremoAdServer
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.tordazo.supremo.supremo.model.AdConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import settings.PremiumGate
import java.io.File
import java.time.Duration

/**
 * Premium as the app joins it: WeatherFlow's restore at start, the paywall opened from a screen's
 * premium button, the sale dialogs, the premium onboarding screen and the confirm dialog, on the
 * Play Billing stand-in, which answers unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * A getter, so each access reads the Application Robolectric built for the current test
     * instead of holding one from an earlier test; the cast throws if the manifest's application
     * class is not WeatherFlow.
     */
    private val app get() = RuntimeEnvironment.getApplication() as WeatherFlow
    /**
     * Names of every event the analytics instance has logged so far, in logging order; tests
     * record its size before acting and drop that many to keep only what their own steps logged.
     */
    private val analytics get() = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }

    /**
     * Without this reset, the purchase set by the restore test would still be in the store when
     * later tests start, and their startedFree waits for a restore that finds nothing.
     */
    @After
    fun clearStore() = BillingClient.setPurchase(null)

    /**
     * Blocks on the first value of the cache DAO's premium flow; it is null while no premium row
     * has been written, which is why tests compare it to true or false rather than treat null as
     * free.
     */
    private fun storedPremium() = runBlocking { app.database.getCacheDao().observePremium().first() }?.isPremium

    /** The start's restore has answered: the store had nothing, so the app stays free. */
    private fun startedFree() {
        // Waits for an explicit false, so a missing row (null, restore not answered yet) keeps the
        // loop polling rather than passing early.
        idleUntil { storedPremium() == false }
        assertFalse(WeatherFlow.isPremium())
    }

    /** Protected clicks take one per second. */
    private fun tap(view: View) {
        // Advancing 1.1 s of main-looper time first lets the previous tap's one-second guard
        // expire, so taps made back to back in a test are not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // performClick returns true only when a click listener ran, so this also fails if the view
        // has no listener.
        assertTrue(view.performClick())
        // Runs whatever the click posted, such as billing callbacks, toasts and activity starts,
        // before the caller asserts on them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Settings' premium button opens the paywall for a result, as every screen's PremButton does. */
    private fun openPaywallFromSettings(): Pair<SettingsActivity, org.robolectric.android.controller.ActivityController<PaywallActivity>> {
        // setup() runs create, start, resume and makes the window visible, so the premium button
        // exists and can take a click.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The click listener sits on the button container's first child, not on the container
        // itself.
        tap(settings.findViewById<ViewGroup>(R.id.settings_prem_button).getChildAt(0))
        // Reading nextStartedActivityForResult removes that start from the queue, so later reads
        // see only newer starts.
        val started = shadowOf(settings).nextStartedActivityForResult
        assertEquals(PaywallActivity::class.java.name, started.intent.component!!.className)
        // The paywall is built from the exact intent Settings sent, extras included; the
        // controller is returned so a test can hand the paywall's result back to Settings.
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, started.intent).setup()
        // Prices come from an asynchronous product query; an empty one-time label means the
        // product details have not arrived yet.
        idleUntil { paywall.get().window.decorView.text(R.id.tvOneTimePayment).isNotEmpty() }
        return settings to paywall
    }

    /** The last onboarding screen opens the premium onboarding, as NavigationHelper does for it. */
    private fun premOnboarding(): SubscriptionOnBoardingActivity {
        // NavigationHelper only queues the start from the third onboarding screen; Robolectric
        // does not launch it, so the helper builds the activity from the queued intent.
        val third = Robolectric.buildActivity(ThirdOnBoardingActivity::class.java).setup().get()
        NavigationHelper.openPremOnboarding(third)
        val intent = shadowOf(third).nextStartedActivity
        return Robolectric.buildActivity(SubscriptionOnBoardingActivity::class.java, intent).setup().get()
    }

    @Test
    fun start_restoresAPurchaseSetInTheStore_intoPremiumStateAndTheAdSdk() {
        // the store holds a purchase when the start's billing answers arrive (on the main looper)
        BillingClient.setPurchase("main_sub_month_trial_2510")
        // The purchase is set after WeatherFlow has already started, so this polls until the
        // billing answers posted to the main looper switch premium on.
        idleUntil { WeatherFlow.isPremium() }
        assertEquals(true, storedPremium())
        // A restored purchase must also block ads in the ad SDK's config, not just set the app's
        // own premium state.
        assertTrue(AdConfig.getIsAdsBlocked())

        // the gates: no paywall, premium buttons hidden, the confirm dialog accepts at once
        NavigationHelper.openPaywall(app, PayWallEnum.MAIN, null)
        // For a premium user openPaywall queues no start at all, so the application has nothing
        // pending.
        assertNull(shadowOf(app).nextStartedActivity)
        val onboarding = premOnboarding()
        assertEquals(View.GONE, onboarding.findViewById<View>(R.id.noAds).visibility)
        var accepted = false
        // For a premium user, ConfirmDialog calls onAccepted before show returns, as the assertion
        // straight after it requires; any call to onCancelled fails the test.
        ConfirmDialog.show(Robolectric.buildActivity(SettingsActivity::class.java).setup().get(), object : PremiumGate.Callback {
            override fun onAccepted() { accepted = true }
            override fun onCancelled() = throw AssertionError("cancelled")
        })
        assertTrue(accepted)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun paywall_showsThePrices_buyAndRestoreLeaveTheAppFree() {
        startedFree()
        // Event count before this test's own actions; the PAYWALL_ check further down looks only
        // at events logged after it.
        val from = analytics.size
        val paywall = openPaywallFromSettings().second.get()
        val root = paywall.window.decorView
        // Price labels combine the amount and the currency symbol from the billing client's
        // product details, for example 4.99 and $ give "Monthly for 4.99 $".
        assertEquals("Monthly for 4.99 \$", root.text(R.id.tvMonthly))
        assertEquals("One-time payment of 49.99 \$", root.text(R.id.tvOneTimePayment))
        // the monthly plan has a free trial
        assertEquals(app.getString(R.string.premium_trial), root.text(R.id.btnContinue))
        assertEquals(app.getString(R.string.premium_trial_desc), root.text(R.id.labelFirst))

        // buy the monthly plan, then the one-time product: the store's sheet closes unpaid each time
        tap(root.findViewById(R.id.btnContinue))
        // Selecting the one-time product changes the button to the purchase wording and hides the
        // trial label, as the next two lines check.
        tap(root.findViewById(R.id.tvOneTimePayment))
        assertEquals(app.getString(R.string.premium_sub), root.text(R.id.btnContinue))
        assertEquals(View.GONE, root.findViewById<View>(R.id.labelFirst).visibility)
        tap(root.findViewById(R.id.btnContinue))
        // One OPEN, then one BUY_CLOSE for each unpaid purchase attempt, in that order; events
        // with other prefixes are filtered out.
        assertEquals(listOf("PAYWALL_UNKNOWN_OPEN", "PAYWALL_UNKNOWN_BUY_CLOSE", "PAYWALL_UNKNOWN_BUY_CLOSE"),
            analytics.drop(from).filter { it.startsWith("PAYWALL_") })

        // restore finds nothing
        tap(root.findViewById(R.id.btnRestorePurchases))
        // A restore that finds no purchase shows the purchase_error toast, keeps the paywall open
        // and writes false.
        assertEquals(app.getString(R.string.purchase_error), ShadowToast.getTextOfLatestToast())
        assertFalse(paywall.isFinishing)
        assertEquals(false, storedPremium())
        assertFalse(WeatherFlow.isPremium())

        // drawn: the one-time offer is the chosen one (gold label), the monthly one grey
        val png = TestUtil.screenshot(root, File("target/paywall.png"))
        // Samples the pixel 24 px in from the view's right edge at half its height, using window
        // coordinates because the screenshot is of the decor view, whose origin is the window's.
        fun colourIn(id: Int): Int {
            val v = root.findViewById<View>(id)
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            return png.getPixel(at[0] + v.width - 24, at[1] + v.height / 2)
        }
        assertEquals(Color.parseColor("#FFF3D6"), colourIn(R.id.tvOneTimePayment))
        assertEquals(Color.parseColor("#F2F2F2"), colourIn(R.id.tvMonthly))
        assertEquals(Color.parseColor("#1E88E5"), colourIn(R.id.btnContinue))
    }

    @Test
    fun paywallLeftUnbought_bringsTheSaleDialog_whoseOfferEndsUnpaid() {
        startedFree()
        AdManager(app).initAds()   // as the splash does; leaving the paywall goes through the ad SDK
        val (settings, controller) = openPaywallFromSettings()
        val paywall = controller.get()
        // Leaving an unbought paywall goes through the ad SDK set up just before, so an
        // interstitial may start before the paywall finishes.
        paywall.onBackPressed()
        closeInterIfShown()
        // isFinishing turns true only after the paywall has finished, which can come after the ad
        // is closed.
        idleUntil { paywall.isFinishing }
        // Robolectric does not pass results between activities, so the paywall's result code and
        // data are given to Settings by hand; Settings reacts to that result by showing the sale
        // dialog.
        shadowOf(settings).receiveResult(controller.intent, shadowOf(paywall).resultCode, shadowOf(paywall).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails if some other dialog is the latest one shown.
        val sale = ShadowDialog.getLatestDialog() as SaleDialog
        assertTrue(sale.isShowing)
        // The sale price is loaded asynchronously, so the text is polled until it holds the
        // one-time price.
        idleUntil { sale.findViewById<TextView>(R.id.specialTitlePrice).text.contains("49.99") }
        assertEquals("Pay 49.99 \$ once and get Premium forever", sale.findViewById<TextView>(R.id.specialTitlePrice).text.toString())
        val from = analytics.size
        tap(sale.findViewById(R.id.dialogSaleBuy))
        // The sale dialog logs lowercase popup events rather than PAYWALL_ ones, and nothing else
        // is logged between its buy tap and the sheet closing unpaid.
        assertEquals(listOf("paywall_popup_buy_button", "paywall_popup_buy_close"), analytics.drop(from))
        assertEquals(false, storedPremium())
    }

    @Test
    fun saleOnboardingDialog_offersTheYearlyPlan_buyAndRestoreGrantNothing() {
        startedFree()
        // Built without an intent; the dialog only needs an activity to attach to.
        val activity = Robolectric.buildActivity(SubscriptionOnBoardingActivity::class.java).setup().get()
        var closed = false
        // closed records that the callback passed to show has run.
        DialogSaleOnboarding.show(activity) { closed = true }
        val dialog = ShadowDialog.getLatestDialog() as DialogSaleOnboarding
        // the yearly plan has no trial: the purchase layout with its price
        idleUntil { dialog.findViewById<TextView>(R.id.text_header).text.contains("29.99") }
        // The header is the buy_prem_for_year string with the yearly price, amount then currency
        // symbol, filled in.
        assertEquals(app.getString(R.string.buy_prem_for_year, "29.99 \$"), dialog.findViewById<TextView>(R.id.text_header).text.toString())
        assertEquals(app.getString(R.string.action_see_plans), dialog.findViewById<Button>(R.id.btn_buy).text.toString())

        val from = analytics.size
        tap(dialog.findViewById(R.id.btn_buy))
        tap(dialog.findViewById(R.id.text_restore))
        // Buy then restore, each in one tap, log exactly these three events; the restore finding
        // nothing then shows text_restore_fail.
        assertEquals(listOf("paywall_popup_buy_button", "paywall_popup_buy_close", "premium_restore_purchase"), analytics.drop(from))
        assertEquals(app.getString(R.string.text_restore_fail), ShadowToast.getTextOfLatestToast())
        // Closing through btn_close must run the callback given to show.
        tap(dialog.findViewById(R.id.btn_close))
        assertTrue(closed)
        assertEquals(false, storedPremium())
    }

    @Test
    fun premiumOnboarding_andConfirmDialog_leadAFreeUserToThePaywall() {
        startedFree()
        val onboarding = premOnboarding()
        assertEquals(app.getString(R.string.subscriptions), onboarding.window.decorView.text(R.id.title))
        // For a free user noAds is visible and opens the paywall, whereas the restore test sees it
        // hidden for a premium user.
        onboarding.findViewById<View>(R.id.noAds).performClick()
        assertEquals(PaywallActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)

        // the confirm dialog: confirming opens the paywall; nothing is bought, so the caller hears a cancel
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val heard = mutableListOf<String>()
        ConfirmDialog.show(settings, object : PremiumGate.Callback {
            override fun onAccepted() { heard += "accepted" }
            override fun onCancelled() { heard += "cancelled" }
        })
        val dialog = ShadowDialog.getLatestDialog()
        // Confirming dismisses the dialog and starts the paywall; the callback already holds
        // "cancelled" right after the click, with no looper idle in between.
        dialog.findViewById<View>(R.id.btn_action).performClick()
        assertEquals(listOf("cancelled"), heard)
        assertFalse(dialog.isShowing)
        assertEquals(PaywallActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    /** An interstitial the SDK chose to show is closed as a user would. */
    private fun closeInterIfShown() {
        // Idles first so that an ad start posted by the SDK is already queued when it is peeked
        // at.
        shadowOf(Looper.getMainLooper()).idle()
        // Peeks rather than takes, so a start that is not an ad stays queued for the caller.
        val next = shadowOf(app).peekNextStartedActivity() ?: return
        if (next.component?.className != AdActivity::class.java.name) return
        // Only an AdActivity start is taken from the queue and closed the way a user would close
        // it.
        TestUtil.closeAd(shadowOf(app).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        /**
         * One ad server for the whole class, created in servers and closed in stopServers.
         */
        private lateinit var adServer: SupremoAdServer

        @BeforeClass
        @JvmStatic
        fun servers() {
            adServer = SupremoAdServer()
            // The server's URL goes into the supremo.api.url system property before any test runs,
            // so it is in place from the first test's start.
            System.setProperty("supremo.api.url", adServer.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = adServer.close()
    }
}

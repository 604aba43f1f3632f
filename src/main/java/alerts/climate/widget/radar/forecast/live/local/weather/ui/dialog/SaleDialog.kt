/*
 * Sale paywall dialog that shows the price of the special-offer one-time product and can start its
 * purchase. initViews records the display, creates a BillingManager whose product list fills the
 * price text, and wires two clicks. The billing manager reports purchase outcomes back through
 * onBillingEvent. Every tracker call is tagged with the SALE paywall, and dismiss releases the
 * billing manager.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog

import alerts.climate.widget.radar.forecast.live.local.weather.AppConfig
import alerts.climate.widget.radar.forecast.live.local.weather.R
import app.ui.binding.CardBinding as DialogSaleBinding
import alerts.climate.widget.radar.forecast.live.local.weather.db.AppDatabase
import alerts.climate.widget.radar.forecast.live.local.weather.db.premium.PremiumState
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PayWallEnum
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PayWallTracker
import alerts.climate.widget.radar.forecast.live.local.weather.utils.ext.restartApp
import android.app.Activity
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.weather.billing.BillingEvent
import com.weather.billing.BillingListener
import com.weather.billing.BillingManager
import com.weather.billing.Subscription.PriceFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class SaleDialog(private val activity: Activity) :
    BaseBindingDialog<DialogSaleBinding>(SaleDialogInflater, activity), BillingListener {

    /**
     * Created in observeProducts and set back to null in dismiss, so a special-offer click after
     * dismissal launches nothing.
     */
    private var billingClient: BillingManager? = null
    private val payWall: PayWallEnum = PayWallEnum.SALE
    /**
     * Resolved from Koin only when first read, which happens on a completed purchase.
     */
    private val databaseLazy = inject<AppDatabase>(AppDatabase::class.java)
    private val database: AppDatabase
        get() = databaseLazy.value

    override fun initViews() {
        PayWallTracker.trackShown(payWall)
        observeProducts()
        bindClicks()
    }

    override fun dismiss() {
        billingClient?.release()
        billingClient = null
        super.dismiss()
    }

    override fun onBillingEvent(event: BillingEvent, message: String?, code: Int?) {
        when (event) {
            // Steps run in order, so restartApp is reached only after the PremiumState upsert
            // returns.
            BillingEvent.PURCHASE_COMPLETE -> lifecycleScope.launch {
                PayWallTracker.trackPurchaseComplete(payWall)
                database.getCacheDao().upsert(PremiumState(isPremium = true))
                activity.restartApp()
            }

            // Failed and cancelled purchases are only recorded; the dialog stays open.
            BillingEvent.PURCHASE_FAILED -> PayWallTracker.trackPurchaseFailed(payWall)
            BillingEvent.PURCHASE_CANCELLED -> PayWallTracker.trackPurchaseCancelled(payWall)
            else -> {}
        }
    }

    private fun observeProducts() {
        val oneTimeIds = AppConfig.inAppIds()
        val subscriptionIds = AppConfig.subscriptionIds()
        billingClient = BillingManager(
            context = context,
            oneTimeIds = oneTimeIds,
            subscriptionIds = subscriptionIds,
            listener = this
        )

        val productFlow = billingClient?.productsFlow() ?: return
        // Observed with this dialog as owner, so updates arrive only while its lifecycle is
        // STARTED, from onCreate until cancel or dismiss.
        productFlow.asLiveData().observe(this) { product ->
            lifecycleScope.launch(Dispatchers.IO) {
                // Looks up the same id that onSpecialOfferClick buys; if that product or its price
                // is missing, "..." is shown in place of the price.
                val specialOffer = product.oneTimePayments.firstOrNull { it.id == "special_offer" }
                val priceString = specialOffer?.formatPrice(PriceFormat.PRICE_CURRENCY) ?: "..."

                // Formatting runs on IO, but the view is written back on the main thread.
                withContext(Dispatchers.Main) {
                    val finalText = String.format(
                        activity.getString(R.string.pay_once_and_get_premium),
                        priceString
                    )
                    viewBinding.highTemperature.text = finalText
                }
            }
        }
    }

    private fun bindClicks() {
        viewBinding.arrow.setOnClickListener(this::onBuyClick)
        viewBinding.date.setOnClickListener(this::onSpecialOfferClick)
    }

    /**
     * Records the click and closes the dialog; no purchase is launched from here.
     */
    private fun onBuyClick(view: View) {
        PayWallTracker.trackBuyClick(payWall)
        dismiss()
    }

    private fun onSpecialOfferClick(view: View) {
        PayWallTracker.trackSpecialOfferClick(payWall)
        // Called with 1 just before the purchase flow is launched.
        SupremoAdFacade.onAvailabilityChanged(1)
        billingClient?.launchPurchase(activity, "special_offer")
    }

}

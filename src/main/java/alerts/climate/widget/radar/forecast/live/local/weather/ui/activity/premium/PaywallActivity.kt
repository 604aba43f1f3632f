/*
 * Shows a premium purchase screen that offers a lifetime one-time product and a monthly
 * subscription. onCreate assigns binding and payWallEnum, then creates a BillingManager whose
 * product flow registers offers in the view model and fills the price labels. Both the product
 * observer and the click handlers read binding and payWallEnum, so those must be set first.
 * Tapping a card changes the highlight and the selected view model tag, and the continue button
 * passes the view model's texts to launchPurchase. Billing results arrive in onBillingEvent, and
 * closing goes through closeScreen, which may show an interstitial before finishWithResult.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.premium

import alerts.climate.widget.radar.forecast.live.local.weather.AppConfig
import alerts.climate.widget.radar.forecast.live.local.weather.BaseActivity
import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.db.premium.PremiumState
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PayWallEnum
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PayWallTracker
import alerts.climate.widget.radar.forecast.live.local.weather.utils.ext.restartApp
import alerts.climate.widget.radar.forecast.live.local.weather.utils.ext.setOnClickListenerGlobalWithProtect
import alerts.climate.widget.radar.forecast.live.local.weather.utils.sendEvent
import app.ui.binding.SettingsDialogBinding
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.weather.billing.BillingEvent
import com.weather.billing.BillingListener
import com.weather.billing.BillingManager
import com.weather.billing.ProductState
import com.weather.billing.Subscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaywallActivity : BaseActivity(), BillingListener {
    /**
     * lateinit, so any tracker call that runs before onCreate assigns it would throw.
     */
    lateinit var payWallEnum: PayWallEnum

    private lateinit var binding: SettingsDialogBinding
    /**
     * Set from the PREM_STAR_AFTER_SPLASH extra; when true, closing skips the interstitial and
     * finishWithResult sets result code 1111.
     */
    private var premStarAfterSplash = false

    /**
     * Held so onPause can cancel a restore-error toast that is still on screen.
     */
    private var toast: Toast? = null

    private val viewModel: PaymentViewModel by viewModel()
    /**
     * Created in observeProducts and released and nulled in onDestroy; every use is a safe call,
     * so a tap after release does nothing.
     */
    private var billingManager: BillingManager? = null

    private fun observeProducts() {
        billingManager = BillingManager(
            context = this,
            oneTimeIds = AppConfig.inAppIds(),
            subscriptionIds = AppConfig.subscriptionIds(),
            licenseKey = AppConfig.licenseKey,
            listener = this
        )
        // observe(this) ties the subscription to the activity lifecycle; each emission launches a
        // new IO coroutine, so this block can run more than once.
        billingManager?.productsFlow()?.asLiveData()?.observe(this) { products ->
            lifecycleScope.launch(Dispatchers.IO) {
                val lifetime = products.oneTimePayments.find {
                    it.id == "no_ads_version"
                }
                // Stays null when the lifetime product is absent, and the label then shows the
                // "..." placeholder.
                val lifetimePrice = lifetime?.formatPrice(Subscription.PriceFormat.PRICE_CURRENCY)

                var monthPrice: String? = null
                val monthly = products.subscriptions.find {
                    it.id == "main_sub_month_trial_2510"
                }
                // Both the subscription id and the base plan id must match; a miss at either level
                // leaves monthlyBasePlan null.
                val monthlyBasePlan = monthly?.basePlans?.find {
                    it.id == "main-sub-month-trial-2510"
                }
                monthlyBasePlan?.getPaidOffer()
                    ?.formatPrice(this@PaywallActivity, Subscription.PriceFormat.PRICE_CURRENCY, false)
                    ?.let {
                        monthPrice = it
                    }
                // Without the lifetime product, nothing is registered and the labels keep their
                // layout text, even if the monthly plan was found.
                if (lifetime == null) {
                    return@launch
                }
                viewModel.addOneTimePayment("PREMIUM_OFFER_ONE_TIME_TAG", lifetime)
                // At this point the lifetime offer is registered but the monthly one is not, and
                // the labels are left unchanged.
                if (monthlyBasePlan == null) {
                    return@launch
                }
                viewModel.addOffer("PREMIUM_OFFER_MONTH_TAG", monthlyBasePlan)
                // The one-time tag is selected here, and the month tag is selected again inside
                // withResumed, so the month tag is the last one selected.
                viewModel.updateForTag("PREMIUM_OFFER_ONE_TIME_TAG")

                // Price labels are only touched once the screen is resumed
                withResumed {
                    viewModel.updateForTag("PREMIUM_OFFER_MONTH_TAG")
                    // withResumed runs this block on the main thread, so these view writes never
                    // happen on the IO dispatcher; hasFreeOffer picks between trial and plain
                    // subscription wording and records the result for the monthly card's handler.
                    val isOfferAvailable = monthlyBasePlan.hasFreeOffer()
                    if (!isOfferAvailable) {
                        monthlyAvailable = false
                        binding.btnContinue.text = getString(R.string.premium_sub)
                        binding.labelFirst.text = getString(R.string.premium_sub_desc)
                    } else {
                        monthlyAvailable = true
                        binding.btnContinue.text = getString(R.string.premium_trial)
                        binding.labelFirst.text = getString(R.string.premium_trial_desc)
                    }
                    // Each resource is formatted with one price argument and then parsed as HTML,
                    // so markup in the string resource is rendered.
                    binding.tvMonthly.text = Html.fromHtml(
                        String.format(
                            this@PaywallActivity.getString(R.string.monthly_for_s),
                            monthPrice ?: "..."
                        ), Html.FROM_HTML_MODE_LEGACY
                    )
                    binding.tvOneTimePayment.text =
                        Html.fromHtml(
                            String.format(
                                this@PaywallActivity.getString(R.string.one_time_payment_for_s),
                                lifetimePrice ?: "..."
                            ), Html.FROM_HTML_MODE_LEGACY
                        )
                }
            }
        }
    }

    private fun setUpListeners() {
        // Selects the month tag at startup, before any product has loaded; observeProducts
        // registers that offer later.
        viewModel.updateForTag("PREMIUM_OFFER_MONTH_TAG")
        binding.closeButton.setOnClickListener {
            PayWallTracker.trackClose(payWallEnum)
            sendEvent("premium_close")
            closeScreen()
        }

        // Restores the monthly highlight and wording from monthlyAvailable; before prices load,
        // that flag keeps its value from the last instance, or false on first use.
        binding.tvMonthly.setOnClickListenerGlobalWithProtect {
            if (monthlyAvailable) {
                binding.btnContinue.text = getString(R.string.premium_trial)
            } else {
                binding.btnContinue.text = getString(R.string.premium_sub)
            }
            viewModel.updateForTag("PREMIUM_OFFER_MONTH_TAG")
            binding.tvMonthly.setBackgroundResource(R.drawable.premium_label_title)
            binding.groupFirst.setBackgroundResource(R.drawable.premium_month_group)
            binding.tvOneTimePayment.setBackgroundResource(R.drawable.premium_subtitle)
            binding.groupSecond.setBackgroundResource(R.drawable.premium_desc)
            binding.labelFirst.visibility = View.VISIBLE
        }
        // Swaps the two cards' backgrounds and hides the trial description; this option uses the
        // plain purchase wording.
        binding.tvOneTimePayment.setOnClickListenerGlobalWithProtect {
            binding.btnContinue.text = getString(R.string.premium_sub)
            viewModel.updateForTag("PREMIUM_OFFER_ONE_TIME_TAG")
            binding.tvOneTimePayment.setBackgroundResource(R.drawable.premium_label_title)
            binding.groupSecond.setBackgroundResource(R.drawable.premium_month_group)
            binding.tvMonthly.setBackgroundResource(R.drawable.premium_subtitle)
            binding.groupFirst.setBackgroundResource(R.drawable.premium_desc)
            binding.labelFirst.visibility = View.GONE
        }
        binding.btnContinue.setOnClickListenerGlobalWithProtect {
            SupremoAdFacade.onAvailabilityChanged(1)
            billingManager?.launchPurchase(
                this,
                viewModel.primaryText,
                viewModel.secondaryText
            )
        }
        binding.btnRestorePurchases.setOnClickListenerGlobalWithProtect {
            sendEvent("premium_restore_purchase")
            billingManager?.restorePurchases {
                // An Idle or Loading result after a restore shows the purchase_error toast from a
                // lifecycle coroutine.
                if (it == ProductState.Idle || it == ProductState.Loading) {
                    lifecycleScope.launch {
                        toast = Toast.makeText(this@PaywallActivity, R.string.purchase_error, Toast.LENGTH_SHORT)
                        toast?.show()
                    }
                } else if (it == ProductState.Error) {
                    lifecycleScope.launch {
                        database.getCacheDao().upsert(PremiumState(isPremium = true))
                        restartApp()
                    }
                }
            }
        }
    }

    /**
     * productId and purchaseId are ignored; three events are handled and all others fall through
     * to the empty branch.
     */
    override fun onBillingEvent(event: BillingEvent, productId: String?, purchaseId: Int?) {
        when (event) {
            // The upsert completes inside the coroutine before restartApp is called, so the
            // premium flag is written before the restart.
            BillingEvent.PURCHASE_COMPLETE -> lifecycleScope.launch {
                PayWallTracker.trackPurchaseComplete(payWallEnum)
                database.getCacheDao().upsert(PremiumState(isPremium = true))
                restartApp()
            }

            BillingEvent.PURCHASE_FAILED -> {
                PayWallTracker.trackPurchaseFailed(payWallEnum)
            }

            BillingEvent.PURCHASE_CANCELLED -> {
                SupremoAdFacade.onAvailabilityChanged(1)
                PayWallTracker.trackPurchaseCancelled(payWallEnum)
            }

            else -> {}
        }
    }

    /**
     * Back presses go through closeScreen, so they get the same event and possible interstitial as
     * the close button.
     */
    override fun onBackPressed() {
        closeScreen()
    }

    private fun closeScreen() {
        sendEvent("premium_back")
        if (premStarAfterSplash) {
            finishWithResult()
        } else {
            // finishWithResult is deferred to the ad callback, so the screen stays open while the
            // interstitial is handled.
            SupremoAdFacade.showInter(this, "Weather-2_Interstitial_1668177839804") {
                finishWithResult()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra falls back to SWITCHER_MAIN.
        payWallEnum = intent.getParcelableExtra("PayWallEnum") ?: PayWallEnum.SWITCHER_MAIN
        PayWallTracker.trackOpen(payWallEnum)

        premStarAfterSplash = intent.getBooleanExtra("PREM_STAR_AFTER_SPLASH", false)

        observeProducts()
        setUpListeners()
    }

    private fun finishWithResult() {
        // The result intent is empty; only the code carries information, and a code is set only
        // when the screen was opened after the splash.
        val retIntent = Intent()
        if (premStarAfterSplash) {
            setResult(1111, retIntent)
        }
        finish()
        // The callback lives in the companion object and is shared by every instance; onDestroy
        // clears it.
        onCloseCallback?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the manager after release turns later safe calls from pending handlers into
        // no-ops.
        billingManager?.release()
        billingManager = null
        clearCloseCallback()
    }

    override fun onPause() {
        super.onPause()

        // Cancels a pending toast so it does not stay on screen after the activity is no longer
        // visible.
        toast?.cancel()
    }

    companion object {
        private var onCloseCallback: (() -> Unit)? = null
        /**
         * Companion storage outlives the activity, so trial availability carries over to the next
         * paywall until its products load.
         */
        private var monthlyAvailable: Boolean = false

        private fun clearCloseCallback() {
            onCloseCallback = null
        }
    }
}

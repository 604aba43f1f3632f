/*
 * Shows a full-screen sale paywall for the "premium" subscription. It reads the
 * "special-yearly-sub" base plan from a BillingManager and shows a free-trial layout or a
 * paid-purchase layout. The show helper places the dialog over a separate background dialog and
 * ties dismissal to the caller's callback. initViews sets up billing and the click listeners. Each
 * product update writes priceText and offerId, and the buy button reads them later. A completed
 * purchase, or a restore that ends in a state other than Idle, Loading or Error, saves a premium
 * flag and restarts the app, and dismiss releases the billing manager.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog

import alerts.climate.widget.radar.forecast.live.local.weather.AppConfig
import alerts.climate.widget.radar.forecast.live.local.weather.R
import app.ui.binding.ButtonPanelBinding as DialogSaleOnboardingBinding
import alerts.climate.widget.radar.forecast.live.local.weather.db.AppDatabase
import alerts.climate.widget.radar.forecast.live.local.weather.db.premium.PremiumState
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PayWallEnum
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PayWallTracker
import alerts.climate.widget.radar.forecast.live.local.weather.utils.ext.restartApp
import alerts.climate.widget.radar.forecast.live.local.weather.utils.underlineText
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.weather.billing.BillingEvent
import com.weather.billing.BillingListener
import com.weather.billing.BillingManager
import com.weather.billing.ProductState
import com.weather.billing.Subscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class DialogSaleOnboarding(private val activity: Activity) :
    BaseBindingDialog<DialogSaleOnboardingBinding>(DialogSaleOnboardingBinding::inflate, activity), BillingListener {

    companion object {
        /**
         * The background dialog is shown first so it sits under this one. When this dialog is
         * dismissed, the background is closed and then actionCLose runs.
         */
        fun show(activity: Activity, actionCLose: () -> Unit) {
            val bgDialog = BgDialog(activity)
            bgDialog.show()
            val dialog = DialogSaleOnboarding(activity)
            val params = WindowManager.LayoutParams()
            // The current window attributes are copied so only the size, gravity and animation are
            // overridden.
            params.copyFrom(dialog.window?.attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.SlideAmin
            dialog.window?.attributes = params
            dialog.setOnDismissListener {
                bgDialog.dismiss()
                actionCLose.invoke()
            }
            dialog.show()
        }
    }

    /**
     * Set in initBilling and set to null in dismiss, so the safe calls on it do nothing after
     * dismissal.
     */
    private var billingManager: BillingManager? = null
    private val payWallType: PayWallEnum = PayWallEnum.SALE
    private val database: AppDatabase by inject(AppDatabase::class.java)
    /**
     * Holds the best offer's token from the special plan. It stays empty until the first product
     * update arrives, and the buy button passes whatever value it has at tap time.
     */
    private var offerId = ""
    private val binding get() = viewBinding
    /**
     * Holds the formatted yearly price, or "..." when the plan or its paid offer is missing. Both
     * layout methods read it.
     */
    private var priceText = ""

    override fun initViews() {
        PayWallTracker.trackShown(payWallType)
        // On show, the decor view slides from its own height back to zero, using the height
        // measured at that moment.
        setOnShowListener {
            val decorView = window?.decorView
            decorView?.let {
                ObjectAnimator.ofFloat(it, "translationY", it.height.toFloat(), 0f).apply {
                    start()
                }
            }
        }
        initBilling()
        setupListeners()
    }

    override fun dismiss() {
        // Releasing and setting the field to null here makes later taps skip all billing calls.
        billingManager?.release()
        billingManager = null
        super.dismiss()
    }

    override fun onBillingEvent(event: BillingEvent, message: String?, code: Int?) {
        when (event) {
            BillingEvent.PURCHASE_COMPLETE -> {
                // The premium flag is written before restartApp in the same coroutine, so the
                // upsert is issued before the restart.
                lifecycleScope.launch {
                    PayWallTracker.trackPurchaseComplete(payWallType)
                    database.getCacheDao()
                        .upsert(PremiumState(isPremium = true))
                    activity.restartApp()
                }
            }
            BillingEvent.PURCHASE_FAILED -> {
                PayWallTracker.trackPurchaseFailed(payWallType)
            }
            BillingEvent.PURCHASE_CANCELLED -> {
                PayWallTracker.trackPurchaseCancelled(payWallType)
            }
            else -> {
            }
        }
    }

    private fun initBilling() {
        billingManager = BillingManager(context, AppConfig.inAppIds(), AppConfig.subscriptionIds(), listener = this)
        binding.textRestore.underlineText()
        // The cast requires the activity to be a LifecycleOwner, or it throws ClassCastException.
        // The observer stops with the activity's lifecycle, not the dialog's.
        billingManager?.productsFlow()?.asLiveData()
            ?.observe(activity as LifecycleOwner) { product ->
                lifecycleScope.launch(Dispatchers.IO) {
                    val premiumSub = product.subscriptions.firstOrNull { it.id == "premium" }
                    val specialPlane = premiumSub?.basePlans?.firstOrNull { it.id == "special-yearly-sub" }
                    priceText = specialPlane?.getPaidOffer()?.formatPrice(context, Subscription.PriceFormat.PRICE_CURRENCY, false) ?: "..."
                    "priceText $priceText"
                    "specialPlane?.hasTrialPeriod()  ${specialPlane?.hasFreeOffer()}"
                    offerId = specialPlane?.getBestOffer()?.token?:""
                    lifecycleScope.launch {
                        // If the special plan has a free offer, the trial layout is shown with
                        // "then per year" text built from priceText. Otherwise, including when the
                        // premium subscription or the plan is absent, the purchase layout is shown
                        // with the price in its title.
                        when {
                            specialPlane?.hasFreeOffer() == true -> {
                                showTrialLayout()
                            }
                            else -> {
                                showPurchaseLayout()
                            }
                        }
                    }
                }
            }
    }

    private fun showPurchaseLayout() {
        // The separate price line is hidden because this layout puts the price in nightValue.
        binding.pressureDateTitle.visibility = View.GONE
        binding.nightValue.text = context.getString(R.string.buy_prem_for_year).format(priceText)
        binding.dayUv.text = context.getString(R.string.label_looking_for_higher_price)
        binding.backButton.text = context.getString(R.string.action_see_plans)
        binding.sunriseTitle.text = context.getString(R.string.action_dont_got_it_yet)
    }

    private fun showTrialLayout() {
        binding.nightValue.text = context.getString(R.string.title_prem_tryforfree)
        // Set visible again because an earlier product update may have shown the purchase layout,
        // which hides it.
        binding.pressureDateTitle.visibility = View.VISIBLE
        binding.pressureDateTitle.text = context.getString(R.string.then_per_year_trial).format(priceText)
        binding.dayUv.text = context.getString(R.string.desc_premium_3)
        binding.backButton.text = context.getString(R.string.action_start_premium_)
        binding.sunriseTitle.text = context.getString(R.string.tv_wp_1_action_dont_got_it)
    }

    private fun setupListeners() {
        // A tap on the background is tracked as a close and goes through the overridden dismiss,
        // which releases billing.
        binding.backgroundView.setOnClickListener {
            PayWallTracker.trackClose(payWallType)
            dismiss()
        }
        binding.backButton.setOnClickListener {
            PayWallTracker.trackBuy(payWallType)
            // The ad facade is notified before the purchase flow starts for the "premium" product
            // with the current offerId.
            SupremoAdFacade.onAvailabilityChanged(1)
            billingManager?.launchPurchase(activity, "premium" , offerId)
        }

        binding.textRestore.setOnClickListener {
            EventUtil.sendEvent(activity, "premium_restore_purchase")
            // The Idle, Loading and Error states each show the restore-failure toast. Any other
            // state counts as a successful restore. The UI work is launched in lifecycleScope
            // rather than run directly in the callback.
            billingManager?.restorePurchases { state ->
                when (state) {
                    ProductState.Idle -> {
                        lifecycleScope.launch {
                            Toast.makeText(context, R.string.text_restore_fail, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                    ProductState.Loading -> {
                        lifecycleScope.launch {
                            Toast.makeText(context, R.string.text_restore_fail, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                    ProductState.Error -> {
                        lifecycleScope.launch {
                            Toast.makeText(context, R.string.text_restore_fail, Toast.LENGTH_SHORT)
                                .show()
                        }

                    }
                    else -> {
                        // This repeats the purchase-complete path: the premium flag is written,
                        // then the app is restarted.
                        lifecycleScope.launch {
                            database.getCacheDao()
                                .upsert(PremiumState(isPremium = true))
                            activity.restartApp()
                        }

                    }
                }
            }
        }
    }

}

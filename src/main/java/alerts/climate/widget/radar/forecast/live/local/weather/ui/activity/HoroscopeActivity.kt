/*
 * Shows horoscope periods as tabbed pages in a ViewPager2, with a toggle for horoscope
 * notifications, a premium button and ads. onCreate inflates the binding and loads settings, then
 * initView wires the controls, starts a fetch through HoroscopeViewModel and collects its
 * horoscope flow. Each emission goes to showHoroscope, which creates or refreshes the adapter,
 * rebuilds the tab titles and re-registers the page callback. The horoscopeLoaded flag is shared
 * between showHoroscope and that page callback. The notification toggle and the notification
 * dialog detach and reattach the same stored listener, so the code's own changes to the toggle
 * don't trigger it.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Horoscope
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.HoroscopeViewModel
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import alerts.climate.widget.radar.forecast.live.local.weather.settings.alarm_horoscope.HoroscopeAlarmScheduler
import alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter.HoroscopeAdapter
import alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter.HoroscopeHolder
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.ConnectionDialog
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.ZodiacPickerDialog
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PreferencesHolder
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil.sendEvent
import app.ui.binding.TabbedPagerBinding
import dialogs.HoroscopeNotificationDialog
import settings.AppSettings
import settings.PremiumGate

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.CompoundButton

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class HoroscopeActivity : GeoActivity() {

    private lateinit var binding: TabbedPagerBinding

    private lateinit var settings: AppSettings

    private lateinit var prefsUtils: PreferencesHolder

    /**
     * Built on first use; ViewModelProvider scopes it to this activity, so it outlives
     * configuration changes.
     */
    private val viewModel: HoroscopeViewModel by lazy {
        ViewModelProvider(this)[HoroscopeViewModel::class.java]
    }

    /**
     * Shows the loading overlay and starts a fetch. The result arrives through the collector in
     * initView, which hides the overlay again.
     */
    private val zodiacListener = object : HoroscopeHolder.HoroscopeCallback {
        override fun onZodiacSelected(zodiac: Zodiac) {
            showLoading()
            viewModel.fetchHoroscope(this@HoroscopeActivity)
        }
    }

    private var horoscopeAdapter: HoroscopeAdapter? = null

    /**
     * Set by showHoroscope and cleared by the next page selection, so that selection is not logged
     * as a day event.
     */
    private var horoscopeLoaded = false

    /**
     * Last page index seen, so an interstitial is shown only when the position really changes.
     */
    private var currentPage = 0

    /**
     * Last day tag logged. It starts at day 1, so landing on position 0 first sends no event.
     */
    private var currentDayTag = "horoscope_day_1"

    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    private var tabMediator: TabLayoutMediator? = null


    override fun getContainerView(): View {
        return binding.root
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // Example: a rebind that selects position 0 again while currentPage is 0 shows no
            // interstitial. Moving from 0 to 1 shows one and stores 1.
            if (currentPage != position) {
                with(SupremoAdFacade) {
                    showInter(
                        this@HoroscopeActivity,
                        "Weather-2_inter_horoscope_day_1672332808893"
                    ) { }
                }
                currentPage = position
            }

            // Example: with the flag clear, selecting position 2 builds "horoscope_day_3" and
            // sends it only if the last tag sent differs. With the flag set, this selection only
            // clears it.
            if (!horoscopeLoaded) {
                val tag = "horoscope_day_${position.plus(1)}"
                if (currentDayTag != tag) {
                    sendEvent(this@HoroscopeActivity, tag)
                    currentDayTag = tag
                }
            } else {
                horoscopeLoaded = false
            }
        }
    }

    private fun loadBannerAd() {
        SupremoAdFacade.showBannerDefault(
            this,
            binding.frame,
            "Weather-2_Banner_1668084054985"
        )
    }

    private fun setupSwitch() {
        // Without the premium gate, the stored setting is forced off before the toggle reads it,
        // so the toggle always starts unchecked in that case.
        val shouldDisableNotifications = !PremiumGate(this).isEnabled()
        if (shouldDisableNotifications) {
            settings.setHoroscopeNotificationsEnabled(false)
        }

        binding.toggle.isChecked = settings.isHoroscopeNotificationsEnabled()

        // Turning on goes through the dialog when the preference says so; otherwise it enables the
        // setting and alarms directly. Turning off always disables both. The listener is kept in a
        // field so the dialog callbacks can reattach this same instance.
        checkedChangeListener =
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (PrefsUtils(this).isHoroscopeNotificationShown) {
                        showNotificationDialog(shouldRefreshOnDismiss = false, enabled = true)
                    } else {
                        settings.setHoroscopeNotificationsEnabled(true)
                        HoroscopeAlarmScheduler(this).enableAlarms()
                    }
                } else {
                    settings.setHoroscopeNotificationsEnabled(false)
                    HoroscopeAlarmScheduler(this).disableAlarms()
                }
            }

        // Attached after isChecked is set, so setting the initial state does not run the listener.
        binding.toggle.setOnCheckedChangeListener(checkedChangeListener)
    }

    private fun initView() {
        // Hidden for premium users and shown otherwise. The launcher and event name are set in
        // both cases.
        if (WeatherFlow.isPremium()) {
            binding.premButton.visibility = View.GONE
        } else {
            binding.premButton.visibility = View.VISIBLE
        }
        binding.premButton.setResultLauncher(payWallSale)
        binding.premButton.setEvent("horoscope_premium")

        binding.logo.setOnClickListener {
            sendEvent(this, "horoscope_back")
            finish()
        }

        setupSwitch()

        loadHoroscope()

        // Runs its body only for a false value. On first launch,
        // helper.firstLaunchConnectionDialog selects a dialog whose confirm retries loadHoroscope;
        // otherwise a long snackbar is shown on the root view.
        internetStatus.observe(this) { isFalse ->
            if (!isFalse) {
                if (helper.firstLaunchConnectionDialog) {
                    ConnectionDialog.show(
                        activity = this,
                        listener = object : ConnectionDialog.Listener {
                            override fun onConfirm() {
                                loadHoroscope()
                            }
                        }
                    )
                } else {
                    Snackbar.make(
                        /* view = */ getContainerView(),
                        /* resId = */ R.string.connection_failed,
                        /* duration = */ Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }

        // Collects for the lifecycle of the activity. Every emission redraws the pages, hides the
        // overlay and requests the banner again.
        lifecycleScope.launch {
            viewModel.horoscope.collect { horoscope ->
                showHoroscope(horoscope)
                hideLoading()
                loadBannerAd()
            }
        }
    }

    private fun loadHoroscope() {
        showLoading()
        viewModel.fetchHoroscope(context = this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showHoroscope(horoscope: Horoscope) {
        horoscopeLoaded = true

        // Copied to a local so the null check smart-casts. The else branch swaps the data in place
        // and redraws every item.
        val adapter = horoscopeAdapter
        if (adapter == null) {
            horoscopeAdapter = HoroscopeAdapter(
                activity = this,
                listHoroscope = horoscope,
                callBackUpdate = zodiacListener
            )
        } else {
            adapter.listHoroscope = horoscope
            horoscopeAdapter?.notifyDataSetChanged()
        }

        binding.pager.removeCallbacks { }
        // Reassigned on every emission, even when the adapter instance is unchanged.
        binding.pager.adapter = horoscopeAdapter
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // The previous mediator is detached before a new one is attached, so only one mediator
        // drives the tabs. Tab text comes from getPeriodTitle of the current adapter.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = horoscopeAdapter?.getPeriodTitle(position)
        }.also { it.attach() }

        // Unregistering first keeps the callback registered once, no matter how many horoscopes
        // are shown.
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
        binding.pager.registerOnPageChangeCallback(pageChangeListener)
    }

    /**
     * shouldRefreshOnDismiss decides whether closing the dialog triggers a new fetch. enabled is
     * the state that onDismissed applies.
     */
    private fun showNotificationDialog(shouldRefreshOnDismiss: Boolean, enabled: Boolean) {
        val premiumGate = PremiumGate(context = this)

        val callback = object : HoroscopeNotificationDialog.Callback {
            override fun onAccepted() {
                EventUtil.sendEvent(this@HoroscopeActivity, "horoscope_notification_on")

                // The listener is removed while the toggle is checked in code, so the change does
                // not reopen this dialog or schedule alarms twice.
                binding.toggle.setOnCheckedChangeListener(null)
                settings.setHoroscopeNotificationsEnabled(true)
                binding.toggle.isChecked = true
                binding.toggle.setOnCheckedChangeListener(checkedChangeListener)

                // Clearing the flag lets the next toggle-on enable alarms directly, without
                // showing the dialog.
                PrefsUtils(this@HoroscopeActivity).setHoroscopeNotificationShown(false)

                val zodiacDialog = ZodiacPickerDialog(this@HoroscopeActivity)
                zodiacDialog.setSelectionCallback(object : ZodiacPickerDialog.ZodiacSelectionCallback {
                    override fun onZodiacSelected(zodiac: Zodiac) {
                        zodiacListener.onZodiacSelected(zodiac)
                    }
                })
                zodiacDialog.show()

                // Enables the gate, otherwise setupSwitch would force notifications off on the
                // next launch.
                if (!premiumGate.isEnabled()) {
                    premiumGate.enable()
                }

                HoroscopeAlarmScheduler(this@HoroscopeActivity).enableAlarms()
            }

            override fun onDeclined() {
                binding.toggle.setOnCheckedChangeListener(null)
                settings.setHoroscopeNotificationsEnabled(false)
                binding.toggle.isChecked = false
                binding.toggle.setOnCheckedChangeListener(checkedChangeListener)
            }

            override fun onDismissed() {
                // On the toggle path, enabled is true, so dismissing still turns notifications on
                // and schedules the alarms.
                settings.setHoroscopeNotificationsEnabled(enabled)
                PrefsUtils(this@HoroscopeActivity).setHoroscopeNotificationShown(false)

                if (enabled) {
                    EventUtil.sendEvent(this@HoroscopeActivity, "horoscope_notification_on")
                    HoroscopeAlarmScheduler(this@HoroscopeActivity).enableAlarms()
                } else {
                    EventUtil.sendEvent(this@HoroscopeActivity, "horoscope_notification_off")
                    HoroscopeAlarmScheduler(this@HoroscopeActivity).disableAlarms()
                }
            }
        }

        val dialog = HoroscopeNotificationDialog(
            activity = this,
            premiumGate = premiumGate,
            settings = settings,
            callback = callback
        )

        // The toggle path passes false, so closing the dialog there does not refetch.
        if (shouldRefreshOnDismiss) {
            dialog.setOnDismissListener {
                loadHoroscope()
            }
        }

        dialog.show()
    }

    private fun hideLoading() {
        // fourthLayout is the loading overlay. It is shown by showLoading and hidden once a
        // horoscope is drawn.
        binding.fourthLayout.visibility = View.GONE
    }

    fun showLoading() {
        binding.fourthLayout.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        sendEvent(this, "horoscope_system_back")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabbedPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Binding and settings must exist before initView, because setupSwitch reads settings and
        // the toggle. The !! throws if getInstance returns null.
        settings = AppSettings.getInstance(this)!!
        prefsUtils = PreferencesHolder(this)

        initView()
    }

    private var countDownTimer: CountDownTimer? = null

    override fun onDestroy() {
        // Cancels any running timer and drops the reference before the activity is torn down.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    companion object
}

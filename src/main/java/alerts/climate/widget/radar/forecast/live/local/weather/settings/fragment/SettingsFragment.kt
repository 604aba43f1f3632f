/*
 * Settings screen that fills its controls from AppSettings, writes each change back and, for most
 * changes, asks PollingScheduler to reschedule. onViewCreated loads settings first and then builds
 * the banner ads, the language and time-format rows, the unit-settings entry and the notification
 * switches, in that order. Most switches get their saved value before their listener is attached,
 * so first setup does not run their handlers; the time-format group and the weather-alerts switch
 * get their listeners first. Turning on either notification switch needs location permission:
 * without it a PermissionDialog leads to a system request, and onRequestPermissionsResult finishes
 * the change based on the request code. A language picked in the dialog comes back through the
 * SettingsListener callback onHintChanged.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.settings.fragment

import alerts.climate.widget.radar.forecast.live.local.weather.BaseFragment
import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.background.polling.PollingScheduler
import alerts.climate.widget.radar.forecast.live.local.weather.remoteviews.presenter.notification.NotificationPresenter
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.ext.setOnClickListenerGlobalWithProtect
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.LocationUpdater
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import alerts.climate.widget.radar.forecast.live.local.weather.utils.LocaleHelper
import app.precipitation.LanguageDialogFragment
import app.precipitation.SettingsListener
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import dialog.DialogResult
import dialog.PermissionDialog
import settings.AppSettings
import weather.alerts.AlertsManager

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class SettingsFragment : BaseFragment(), SettingsListener {

    /**
     * onRequestPermissionsResult uses these two request codes to tell the requests apart. This one
     * is used when switchSendNotification is turned on without permission; the next is used for
     * switchNotifications. Both requests ask for location permissions.
     */
    private val locationPermissionCode = 91
    private val notificationPermissionCode = 92
    /**
     * Assigned first in onViewCreated. Every setup step and handler reads it, so none of them may
     * run before that assignment.
     */
    private lateinit var settings: AppSettings
    private lateinit var container: FrameLayout


    private lateinit var tvLanguageDesc: TextView
    private lateinit var viewLanguage: View
    private lateinit var viewForecastToday: View
    private lateinit var viewUnitSettings: View
    private lateinit var tvSendNotificationDesc: TextView
    private lateinit var rgTimeFormat: RadioGroup
    private lateinit var rb12: RadioButton
    private lateinit var rb24: RadioButton
    private lateinit var tvTempStatusBarDesc: TextView
    private lateinit var tvCanBeClearedDesc: TextView
    private lateinit var tvHideLockScreenDesc: TextView
    private lateinit var tvExtendedStyleDesc: TextView
    private lateinit var switchSendNotification: SwitchCompat
    private lateinit var switchTempStatusBar: SwitchCompat
    private lateinit var switchCanBeCleared: SwitchCompat
    private lateinit var switchHideLockScreen: SwitchCompat
    private lateinit var switchNotifications: SwitchCompat
    private lateinit var switchNotificationsDescr: TextView
    private lateinit var switchExtendedStyle: SwitchCompat
    private lateinit var viewSendNotification: View
    private lateinit var viewTempStatusBar: View
    private lateinit var viewCanBeCleared: View
    private lateinit var viewHideLockScreen: View
    private lateinit var viewExtendedStyle: View
    private lateinit var switchWeatherAlertsDescr: TextView
    private lateinit var switchWeatherAlerts: SwitchCompat

    companion object {
        /**
         * Passes the given action, which may be null, through the fragment arguments under the key
         * "action". Arguments survive the fragment being recreated.
         */
        fun newInstance(action: String?): Fragment {
            val fragment = SettingsFragment()
            val args = Bundle()
            args.putString("action", action)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * settings and container must be assigned before the setup calls that follow, because
     * setupBannerAd uses container and every other section reads settings.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settings = AppSettings.getInstance(requireContext())!!
        container = view.findViewById(R.id.container)
        setupBannerAd(view)
        setupLanguageSection(view)
        setupUnitSettings(view)
        setupNotificationsSection(view)
    }

    private fun setupBannerAd(view: View) {
        // Two banners are shown: one in the layout's container, and one in the separate bannerAd
        // frame with its own ad unit string.
        SupremoAdFacade.showBannerDefault(requireActivity(), container, "BANNER_AD_UNIT_ID");
        val bannerAd: FrameLayout = view.findViewById(R.id.bannerAd)
        SupremoAdFacade.showBannerDefault(
            requireActivity(),
            bannerAd,
            "BANNER_INLINE_NATIVES_AD_UNIT_ID"
        );

    }
    private fun setupLanguageSection(view: View) {
        tvLanguageDesc = view.findViewById(R.id.tvLanguageDesc)
        viewLanguage = view.findViewById(R.id.viewLanguage)

        // Shows the name of the stored language. onHintChanged replaces it when a new language is
        // picked.
        tvLanguageDesc.text = settings.language.getLanguageName(requireContext())

        // Opens LanguageDialogFragment with this fragment set as its target fragment (request code
        // 0) and logs a settings_language event.
        viewLanguage.setOnClickListenerGlobalWithProtect {
            val dialog = LanguageDialogFragment().apply {
                setTargetFragment(this@SettingsFragment, 0)
            }
            dialog.show(parentFragmentManager, null)
            EventUtil.sendEvent(view.context, "settings_language")
        }

        rgTimeFormat = view.findViewById(R.id.rgTimeFormat)
        rb12 = view.findViewById(R.id.rb12)
        rb24 = view.findViewById(R.id.rb24)

        // The listener is attached before the initial checked state is applied below, so applying
        // that state can call onTimeFormatChanged.
        rgTimeFormat.setOnCheckedChangeListener { group, checkedId ->
            onTimeFormatChanged(group, checkedId)
            }

        // These click listeners only log analytics. The format itself is stored by the group's
        // checked-change listener.
        rb12.setOnClickListenerGlobalWithProtect {
            EventUtil.sendEvent(view.context, "settings_time_format12")
        }
        rb24.setOnClickListenerGlobalWithProtect {
            EventUtil.sendEvent(view.context, "settings_time_format24")
        }

        // The group listener is attached above, so when these assignments change the checked
        // button, onTimeFormatChanged runs during setup. It sets the text colours, stores the
        // format and calls PollingScheduler.updateSchedule each time the screen is built.
        if (settings.is12HourFormat) {
            rb12.isChecked = true
            rb24.isChecked = false
        } else {
            rb12.isChecked = false
            rb24.isChecked = true
        }
    }

    /**
     * Stores the chosen format and highlights the chosen button with the currentColorState colour,
     * greying the other one. Any other checkedId, such as -1 after the group is cleared, matches
     * neither branch and changes nothing. The reschedule call below still runs in that case.
     */
    private fun onTimeFormatChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb12 -> {
                settings.set12HourFormat(true)
                rb12.setTextColor(resources.getColor(R.color.currentColorState))
                rb24.setTextColor(resources.getColor(R.color.alternativeColorState))
            }
            R.id.rb24 -> {
                rb24.setTextColor(resources.getColor(R.color.currentColorState))
                rb12.setTextColor(resources.getColor(R.color.alternativeColorState))
                settings.set12HourFormat(false)
            }
        }
        // Called with true whichever format was chosen, so the reschedule follows every
        // time-format change.
        PollingScheduler.updateSchedule(requireContext(), true)
    }

    private fun setupUnitSettings(view: View) {
        viewForecastToday = view.findViewById(R.id.viewForecastToday)
        viewUnitSettings = view.findViewById(R.id.viewUnitSettings)

        // Opens the unit settings screen through NavigationHelper; this fragment stores nothing
        // for units.
        viewUnitSettings.setOnClickListenerGlobalWithProtect {
            NavigationHelper.openUnitSettings(requireActivity())
        }
    }
    /**
     * Finds all notification views, sets each switch and its description from stored values, then
     * attaches listeners. It is also called again after changes to bring the whole section back in
     * line with settings. On those later calls the earlier listeners are still attached when
     * isChecked is assigned, so any switch whose value changes runs its handler once more.
     */
    private fun setupNotificationsSection(view: View) {
        tvSendNotificationDesc = view.findViewById(R.id.tvSendNotificationDesc)
        tvTempStatusBarDesc = view.findViewById(R.id.tvTempStatusBarDesc)
        tvCanBeClearedDesc = view.findViewById(R.id.tvCanBeClearedDesc)
        tvHideLockScreenDesc = view.findViewById(R.id.tvHideLockScreenDesc)
        tvExtendedStyleDesc = view.findViewById(R.id.tvExtendedStyleDesc)
        switchSendNotification = view.findViewById(R.id.switchSendNotification)
        switchTempStatusBar = view.findViewById(R.id.switchTempStatusBar)
        switchCanBeCleared = view.findViewById(R.id.switchCanBeCleared)
        switchHideLockScreen = view.findViewById(R.id.switchHideLockScreen)
        switchNotifications = view.findViewById(R.id.sendNotificationSwitch)
        switchNotificationsDescr = view.findViewById(R.id.sendNotificationDesc)
        switchExtendedStyle = view.findViewById(R.id.switchExtendedStyle)
        viewSendNotification = view.findViewById(R.id.viewSendNotification)
        viewTempStatusBar = view.findViewById(R.id.viewTempStatusBar)
        viewCanBeCleared = view.findViewById(R.id.viewCanBeCleared)
        viewHideLockScreen = view.findViewById(R.id.viewHideLockScreen)
        viewExtendedStyle = view.findViewById(R.id.viewExtendedStyle)
        switchWeatherAlertsDescr = view.findViewById(R.id.weatherAlertsDesc)
        switchWeatherAlerts = view.findViewById(R.id.weatherAlertsSwitch)

        // Реализация логики установки начальных значений и обработчиков
        switchSendNotification.isChecked = settings.isNotificationsEnabled
        // Description text follows the switch state: settings_reminder_on when checked,
        // settings_reminder_off when not.
        tvSendNotificationDesc.text = if (switchSendNotification.isChecked) getString(R.string.settings_reminder_on) else getString(R.string.settings_reminder_off)
        switchSendNotification.setOnCheckedChangeListener { button, isChecked -> onSendNotificationChanged(view, button, isChecked) }
        // Tapping the whole row flips the switch. The switch's listener then does the real work,
        // so a row tap and a direct switch tap take the same path.
        viewSendNotification.setOnClickListenerGlobalWithProtect {
            switchSendNotification.isChecked = !switchSendNotification.isChecked
            EventUtil.sendEvent(view.context, "settings_widget_for_notif")
        }

        switchTempStatusBar.isChecked = settings.isTempStatusBarEnabled
        tvTempStatusBarDesc.text = if (switchTempStatusBar.isChecked) getString(R.string.settings_reminder_on) else getString(R.string.settings_reminder_off)
        switchTempStatusBar.setOnCheckedChangeListener { button, isChecked -> onTempStatusBarChanged(button, isChecked) }
        viewTempStatusBar.setOnClickListenerGlobalWithProtect {
            switchTempStatusBar.isChecked = !switchTempStatusBar.isChecked
            EventUtil.sendEvent(view.context, "settings_temperature")
        }

        switchCanBeCleared.isChecked = settings.isCanBeCleared
        tvCanBeClearedDesc.text = if (switchCanBeCleared.isChecked) getString(R.string.settings_can_be_cleared_yes) else getString(R.string.settings_can_be_cleared_no)
        switchCanBeCleared.setOnCheckedChangeListener { button, isChecked -> onCanBeClearedChanged(button, isChecked) }
        viewCanBeCleared.setOnClickListenerGlobalWithProtect {
            switchCanBeCleared.isChecked = !switchCanBeCleared.isChecked
            EventUtil.sendEvent(view.context, "settings_canbe_cleared")
        }

        switchHideLockScreen.isChecked = settings.isHideLockScreen
        // A checked switch shows settings_hide_in_lock_no and an unchecked one shows
        // settings_hide_in_lock_yes. onHideLockScreenChanged uses the same mapping.
        tvHideLockScreenDesc.text = if (switchHideLockScreen.isChecked) getString(R.string.settings_hide_in_lock_no) else getString(R.string.settings_hide_in_lock_yes)
        switchHideLockScreen.setOnCheckedChangeListener { button, isChecked -> onHideLockScreenChanged(button, isChecked) }
        viewHideLockScreen.setOnClickListenerGlobalWithProtect {
            switchHideLockScreen.isChecked = !switchHideLockScreen.isChecked
            EventUtil.sendEvent(view.context, "settings_hide_in_lock")
        }

        switchExtendedStyle.isChecked = settings.isExtendedStyle
        tvExtendedStyleDesc.text = if (switchExtendedStyle.isChecked) getString(R.string.settings_hide_in_lock_no) else getString(R.string.settings_hide_in_lock_yes)
        switchExtendedStyle.setOnCheckedChangeListener { button, isChecked -> onExtendedStyleChanged(button, isChecked) }
        viewExtendedStyle.setOnClickListenerGlobalWithProtect {
            switchExtendedStyle.isChecked = !switchExtendedStyle.isChecked
            EventUtil.sendEvent(view.context, "settings_extended")
        }

        // The listener is attached before the value is assigned. So if the stored value differs
        // from the switch's current state, onWeatherAlertsChanged runs during setup and writes the
        // value back and calls saveToken.
        switchWeatherAlerts.setOnCheckedChangeListener { button, isChecked -> onWeatherAlertsChanged(button, isChecked) }
        switchWeatherAlerts.isChecked = AlertsManager.getOrCreate(requireContext()).prefs.isWeatherAlertsEnabled();

        // This switch and switchSendNotification both read and write
        // settings.isNotificationsEnabled. When a change to one leads to a repeat setup call, this
        // assignment can flip this switch and run onNotificationsChanged.
        switchNotifications.isChecked = settings.isNotificationsEnabled
        switchNotifications.setOnCheckedChangeListener { button, isChecked -> onNotificationsChanged(button, isChecked) }
    }

    // Обработчики событий
    private fun onSendNotificationChanged(view: View, _compoundButton: CompoundButton, isChecked: Boolean) {
        // With location permission the change is stored and applied. Without it, the switch is set
        // back to the stored value and the permission flow starts. Setting it back calls this
        // handler again with isChecked equal to the stored value. The else-if test is false on
        // that second call, so the dialog is shown only once per tap.
        if (hasLocationPermission()) {
            settings.isNotificationsEnabled = isChecked
            tvSendNotificationDesc.text = if (isChecked) getString(R.string.settings_reminder_on) else getString(R.string.settings_reminder_off)
            // Rebuilds the notification section so the other switch that shares
            // isNotificationsEnabled shows the new value.
            setupNotificationsSection(view)

            if (isChecked) {
                PollingScheduler.updateSchedule(requireActivity(), true)
            } else {
                // The visible notification is cancelled before polling is rescheduled with false.
                NotificationPresenter.cancelNotification(requireActivity())
                PollingScheduler.updateSchedule(requireActivity(), false)
            }
        } else if (isChecked != settings.isNotificationsEnabled) {
            switchSendNotification.isChecked = settings.isNotificationsEnabled
            requestNotificationPermission(locationPermissionCode)
        }
    }

    private fun onTempStatusBarChanged(_compoundButton: CompoundButton, isChecked: Boolean) {
        // Stores the flag, updates the description and reschedules with true. The next three
        // handlers work the same way for their own flags.
        settings.isTempStatusBarEnabled = isChecked
        tvTempStatusBarDesc.text = if (isChecked) getString(R.string.settings_reminder_on) else getString(R.string.settings_reminder_off)
        PollingScheduler.updateSchedule(requireActivity(), true)
    }

    private fun onCanBeClearedChanged(_compoundButton: CompoundButton, isChecked: Boolean) {
        settings.isCanBeCleared = isChecked
        tvCanBeClearedDesc.text = if (isChecked) getString(R.string.settings_can_be_cleared_yes) else getString(R.string.settings_can_be_cleared_no)
        PollingScheduler.updateSchedule(requireActivity(), true)
    }

    private fun onHideLockScreenChanged(_compoundButton: CompoundButton, isChecked: Boolean) {
        settings.isHideLockScreen = isChecked
        tvHideLockScreenDesc.text = if (isChecked) getString(R.string.settings_hide_in_lock_no) else getString(R.string.settings_hide_in_lock_yes)
        PollingScheduler.updateSchedule(requireActivity(), true)
    }

    private fun onExtendedStyleChanged(_compoundButton: CompoundButton, isChecked: Boolean) {
        settings.isExtendedStyle = isChecked
        tvExtendedStyleDesc.text = if (isChecked) getString(R.string.settings_hide_in_lock_no) else getString(R.string.settings_hide_in_lock_yes)
        PollingScheduler.updateSchedule(requireActivity(), true)
    }

    private fun onWeatherAlertsChanged(_compoundButton: CompoundButton, isChecked: Boolean) {
        // The description changes at once. The stored flag and saveToken run in a coroutine on
        // lifecycleScope, in that order, and the coroutine is cancelled if the fragment's
        // lifecycle is destroyed before it finishes.
        switchWeatherAlertsDescr.text = getString(if (isChecked) R.string.ok_text else R.string.common_off)
        lifecycleScope.launch {
            AlertsManager.getOrCreate(requireContext()).prefs.setWeatherAlertsEnabled(isChecked);
            AlertsManager.getOrCreate(requireContext()).saveToken()
        }
    }

    private fun onNotificationsChanged(_compoundButton: CompoundButton, isChecked: Boolean) {
        // The description is set before the permission check. For example, turning on without
        // permission sets it to ok_text. The switch is then reset to false, which calls this
        // handler again with false and sets the description to common_off, and that second call
        // does nothing else.
        switchNotificationsDescr.text = getString(if (isChecked) R.string.ok_text else R.string.common_off)

        if (hasLocationPermission()) {
            settings.isNotificationsEnabled = isChecked

            if (isChecked) {
                // When LocationUpdater reports that the first location is the default one, a fresh
                // location is requested with an empty callback before polling starts.
                if (LocationUpdater.isFirstLocationDefault()) {
                    LocationUpdater.requestLocation(requireActivity(), object : LocationUpdater.LocationCallback {});
                }
                // The switch is already checked at this point, so this assignment does not call
                // the handler again.
                switchNotifications.isChecked = true
                PollingScheduler.updateSchedule(requireContext(), true)
            } else {
                NotificationPresenter.cancelNotification(requireContext())
                PollingScheduler.updateSchedule(requireContext(), false)
            }
        } else if (isChecked) {
            switchNotifications.isChecked = false
            requestNotificationPermission(notificationPermissionCode)
        }
    }

    // Методы для работы с разрешениями
    private fun hasLocationPermission(): Boolean {
        // Either fine or coarse location is enough to count as granted.
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestLocationPermissions(requestCode: Int) {
        // Only on API 29 (Q) is background location included in the same request. On other
        // versions only foreground location is asked for here, and onRequestPermissionsResult may
        // add background location afterwards.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ),
                requestCode
            )
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                requestCode
            )
        }
    }

    private fun requestBackgroundLocation() {
        // On Android 11 background location has to be requested separately, once foreground
        // location is granted
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            // Request code 0 matches neither code checked in onRequestPermissionsResult, so
            // nothing reacts to this result here.
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                0
            )
        }
    }

    private fun requestNotificationPermission(requestCode: Int) {
        // Location permissions are requested only after PermissionDialog returns ACCEPT. Any
        // other result leaves settings unchanged.
        PermissionDialog.show(requireActivity()) { result ->
            when (result) {
                DialogResult.ACCEPT -> {
                    requestLocationPermissions(requestCode)
                }
                else -> {
                }
            }
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
        = inflater.inflate(R.layout.fragment_settings, container, false)

    /**
     * Only grantResults[0] is checked. It is the result for ACCESS_FINE_LOCATION, the first
     * permission in both request arrays. Empty results, which can happen when a request is
     * interrupted, match neither inner branch and change nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == locationPermissionCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Background location is requested before the setting is enabled, but only API 30
                // actually sends that request.
                requestBackgroundLocation()
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    settings.isNotificationsEnabled = true
                    tvSendNotificationDesc.text = getString(R.string.settings_reminder_on)
                    // The old listener is still attached, so switching from false to true runs
                    // onSendNotificationChanged. Permission is now present, so that call also
                    // stores the flag, rebuilds the section and reschedules.
                    switchSendNotification.isChecked = true
                    setupNotificationsSection(requireView())
                    PollingScheduler.updateSchedule(requireActivity(), true)
                } else {
                    // The switch was already reset to the stored value before the request, so this
                    // assignment normally changes nothing.
                    switchSendNotification.isChecked = false
                }
            }
        } else if (requestCode == notificationPermissionCode) {
            // The reply to the request from switchNotifications. On grant the flag is stored as
            // true before the location check and the switch update.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestBackgroundLocation()
                settings.isNotificationsEnabled = true
                if (settings.isNotificationsEnabled) {
                    if (LocationUpdater.isFirstLocationDefault()) {
                        LocationUpdater.requestLocation(requireActivity(), object : LocationUpdater.LocationCallback {});
                    }
                    // The switch was reset to false before the dialog, so checking it here runs
                    // onNotificationsChanged with permission now granted. That call repeats the
                    // store, location and schedule steps.
                    switchNotifications.isChecked = true
                    PollingScheduler.updateSchedule(requireContext(), true)
                }
            }
        }
    }

    /**
     * Shows the chosen language and applies the stored locale. Home is opened only after that, so
     * it is built with the new locale.
     */
    override fun onHintChanged(value: String) {
        tvLanguageDesc.text = value
        LocaleHelper.setLocale(requireContext())
        NavigationHelper.openHome(requireContext())
    }
}

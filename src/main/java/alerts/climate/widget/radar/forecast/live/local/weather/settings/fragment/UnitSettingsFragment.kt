/*
 * Shows a settings screen for measurement units and time format, reading the current choices from
 * AppSettings and writing changes back. onViewCreated binds the views, loads two banner ads, fills
 * the four unit labels with abbreviations, wires listeners and then checks the radio buttons that
 * match the stored temperature unit and hour format. Radio-group changes go to top-level functions
 * that save to AppSettings and call PollingScheduler.updateSchedule. Taps on the four cards open
 * unit dialogs targeted at this fragment, and its SettingsListener callbacks write the strings
 * they receive straight into those labels.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.settings.fragment

import alerts.climate.widget.radar.forecast.live.local.weather.BaseFragment
import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.background.polling.PollingScheduler
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.TemperatureUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.utils.OptionMapper
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.precipitation.DistanceUnitDialog
import app.precipitation.PrecipitationUnitDialog
import app.precipitation.PressureDialogFragment
import app.precipitation.SettingsListener
import app.precipitation.WindUnitDialog
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import settings.AppSettings

/**
 * Serves as the target fragment for the four unit dialogs and as a SettingsListener. Every
 * lateinit view below is assigned only in onViewCreated, so reading one earlier, including from a
 * listener callback, throws UninitializedPropertyAccessException.
 */
class UnitSettingsFragment : BaseFragment(), SettingsListener {

    private lateinit var windSpeedCard: View
    private lateinit var pressureCard: View
    private lateinit var precipitationCard: View
    private lateinit var visibilityCard: View
    private lateinit var windSpeedValueView: TextView
    private lateinit var pressureValueView: TextView
    private lateinit var precipitationValueView: TextView
    private lateinit var visibilityValueView: TextView
    private lateinit var temperatureTypeGroup: RadioGroup
    private lateinit var timeFormatGroup: RadioGroup
    private lateinit var adsMediumContainer: FrameLayout
    private lateinit var adsContainer: FrameLayout
    private lateinit var celsiusButton: RadioButton
    private lateinit var fahrenheitButton: RadioButton
    private lateinit var twelveHourButton: RadioButton
    private lateinit var twentyFourHourButton: RadioButton

    /**
     * Inflates without attaching to container, because the fragment manager adds the returned root
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_unit_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view is looked up by id in the layout just inflated, and each field is set here and
        // nowhere else.
        windSpeedCard = view.findViewById(R.id.cvWindSpeed)
        pressureCard = view.findViewById(R.id.cvPressure)
        precipitationCard = view.findViewById(R.id.cvPrecipitation)
        visibilityCard = view.findViewById(R.id.cvVisibility)
        windSpeedValueView = view.findViewById(R.id.tvWindSpeedValue)
        pressureValueView = view.findViewById(R.id.tvPressureValue)
        precipitationValueView = view.findViewById(R.id.tvPrecipitationValue)
        visibilityValueView = view.findViewById(R.id.tvVisibilityValue)
        temperatureTypeGroup = view.findViewById(R.id.rgTemperatureType)
        timeFormatGroup = view.findViewById(R.id.rgTimeFormat)
        adsMediumContainer = view.findViewById(R.id.banner_ad)
        adsContainer = view.findViewById(R.id.adsContainer)
        celsiusButton = view.findViewById(R.id.rbC)
        fahrenheitButton = view.findViewById(R.id.rbF)
        twelveHourButton = view.findViewById(R.id.rb12)
        twentyFourHourButton = view.findViewById(R.id.rb24)


        // Both banners are requested each time the view is created, and requireActivity makes this
        // work only while the fragment is attached.
        SupremoAdFacade.showAdaptiveBanner(requireActivity(), adsMediumContainer, "Weather-2_bannerinlinenatives_1716559413176")

        SupremoAdFacade.showBannerDefault(requireActivity(), adsContainer, "Weather-2_Banner_1668084054985")

        // The !! turns a null from AppSettings.get into a NullPointerException here, before any
        // label or listener is set.
        val appSettings = AppSettings.get(requireContext())!!

        // Each label shows only the abbreviation of the stored unit, resolved through the context.
        windSpeedValueView.text = appSettings.getWindSpeedUnit().getAbbreviation(requireContext())
        pressureValueView.text = appSettings.getPressureUnit().getAbbreviation(requireContext())
        precipitationValueView.text =
            appSettings.getPrecipitationUnit().getAbbreviation(requireContext())
        visibilityValueView.text = appSettings.getVisibilityUnit().getAbbreviation(requireContext())


        // These listeners are attached before the saved state is applied below, so the isChecked
        // assignments that follow can fire them. They then write the same value back to
        // AppSettings and call PollingScheduler.updateSchedule each time the view is created.
        temperatureTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            onTemperatureUnitChanged(
                appSettings, view, this@UnitSettingsFragment, group, checkedId
            )
        }
        timeFormatGroup.setOnCheckedChangeListener { group, checkedId ->
            onTimeFormatChanged(
                appSettings, this@UnitSettingsFragment, group, checkedId
            )
        }
        // These click listeners only send analytics events, and saving is left to the group
        // listener. A tap on the button that is already checked still sends its event, although
        // the setting does not change.
        twelveHourButton.setOnClickListener { onTimeFormat12Clicked(view, it) }
        twentyFourHourButton.setOnClickListener { onTimeFormat24Clicked(view, it) }

        // With 12-hour stored, rb12 becomes checked, the group listener receives rb12's id and
        // is12HourFormat is written back as true.
        if (appSettings.is12HourFormat) {
            twelveHourButton.isChecked = true
            twentyFourHourButton.isChecked = false
        } else {
            twelveHourButton.isChecked = false
            twentyFourHourButton.isChecked = true
        }

        // Any stored unit whose id differs from Celsius's id selects the Fahrenheit button, not
        // only Fahrenheit itself.
        if (appSettings.temperatureUnit.unitId == TemperatureUnit.C.unitId) {
            celsiusButton.isChecked = true
            fahrenheitButton.isChecked = false
        } else {
            celsiusButton.isChecked = false
            fahrenheitButton.isChecked = true
        }

        // Each card opens its own dialog with this fragment as target. Which label changes
        // afterwards depends on which SettingsListener callback is invoked.
        windSpeedCard.setOnClickListener { onWindSpeedClicked(this@UnitSettingsFragment, view, it) }
        pressureCard.setOnClickListener { onPressureClicked(this@UnitSettingsFragment, view, it) }
        precipitationCard.setOnClickListener {
            onPrecipitationClicked(
                this@UnitSettingsFragment,
                view,
                it
            )
        }
        visibilityCard.setOnClickListener { onVisibilityClicked(this@UnitSettingsFragment, view, it) }
    }

    /**
     * The callbacks map by position, not by name: title goes to wind speed, subtitle to
     * visibility, label to precipitation and unit abbreviation to pressure.
     */
    override fun onTitleChanged(title: String) {
        windSpeedValueView.text = title
    }

    override fun onSubtitleChanged(subtitle: String) {
        visibilityValueView.text = subtitle
    }

    override fun onLabelChanged(label: String) {
        precipitationValueView.text = label
    }

    override fun onUnitAbbreviationChanged(unitAbbreviation: String) {
        pressureValueView.text = unitAbbreviation
    }
}

/**
 * Stores the unit that OptionMapper returns for the chosen id and sends one event per choice. An
 * id that matches neither button, such as -1 after the group is cleared, skips both branches, yet
 * the schedule update still runs.
 */
private fun onTemperatureUnitChanged(appSettings: AppSettings, view: View, unitSettingsFragment: UnitSettingsFragment, radioGroup: RadioGroup, checkedId: Int) {

    when(checkedId) {
        R.id.rbC -> {
            appSettings.temperatureUnit = OptionMapper.getTemperatureUnit(TemperatureUnit.C.unitId)
            EventUtil.sendEvent(view.context, "unit_settings_temperature_c")
        }

        R.id.rbF -> {
            appSettings.temperatureUnit = OptionMapper.getTemperatureUnit(TemperatureUnit.F.unitId)
            EventUtil.sendEvent(view.context, "unit_settings_temperature_f")
        }
    }

    // requireContext is read when the event fires, so this throws if the fragment has already
    // detached.
    PollingScheduler.updateSchedule(unitSettingsFragment.requireContext(), true)
}

/**
 * Hour format follows the same pattern: rb12 sets true, rb24 sets false, any other id leaves the
 * setting as it was, and updateSchedule is called in every case.
 */
private fun onTimeFormatChanged(appSettings: AppSettings, unitSettingsFragment: UnitSettingsFragment, radioGroup: RadioGroup, checkedId: Int) {
    when(checkedId) {
        R.id.rb12 -> appSettings.is12HourFormat = true
        R.id.rb24 -> appSettings.is12HourFormat = false
    }

    PollingScheduler.updateSchedule(unitSettingsFragment.requireContext(), true)
}

/**
 * The event is sent through the root view's context rather than the clicked view's.
 */
private fun onTimeFormat12Clicked(view: View, clickedView: View) {
    EventUtil.sendEvent(view.context, "unit_settings_timeformat_12")
}
private fun onTimeFormat24Clicked(view: View, clickedView: View) {
    EventUtil.sendEvent(view.context, "unit_settings_timeformat_24")
}
/**
 * Every card handler has one shape: create the dialog, set this fragment as its target with
 * request code 0, show it on the parent fragment manager with no tag, then send an event. The
 * event is sent as soon as show is called, whether or not a unit is later chosen.
 */
private fun onWindSpeedClicked(unitSettingsFragment: UnitSettingsFragment, view: View, clickedView: View) {
    WindUnitDialog().apply {
        setTargetFragment(unitSettingsFragment, 0)
    }.show(unitSettingsFragment.parentFragmentManager, null)

    EventUtil.sendEvent(view.context, "unit_settings_wind")
}

private fun onPressureClicked(unitSettingsFragment: UnitSettingsFragment, view: View, clickedView: View) {
    PressureDialogFragment().apply {
        setTargetFragment(unitSettingsFragment, 0)
    }.show(unitSettingsFragment.parentFragmentManager, null)

    EventUtil.sendEvent(view.context, "unit_settings_pressure")
}

private fun onPrecipitationClicked(unitSettingsFragment: UnitSettingsFragment, view: View, clickedView: View) {
    PrecipitationUnitDialog().apply {
        setTargetFragment(unitSettingsFragment, 0)
    }.show(unitSettingsFragment.parentFragmentManager, null)

    EventUtil.sendEvent(view.context, "unit_settings_precipitation")
}

private fun onVisibilityClicked(unitSettingsFragment: UnitSettingsFragment, view: View, clickedView: View) {
    DistanceUnitDialog().apply {
        setTargetFragment(unitSettingsFragment, 0)
    }.show(unitSettingsFragment.parentFragmentManager, null)

    EventUtil.sendEvent(view.context, "unit_settings_visibility")
}

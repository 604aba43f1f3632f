/*
 * Shows a dialog of seven radio buttons for choosing the pressure unit, with the unit stored in
 * AppSettings already selected. Picking a button stores the matching PressureUnit in AppSettings,
 * logs an analytics event, sends the unit's abbreviation to the SettingsListener found in
 * onAttach, shows a toast and closes the dialog. The listener comes from targetFragment, so the
 * fragment that opens this dialog must set itself as the target before attaching it. The cancel
 * icon and the back key only log an event and leave settings unchanged.
 */
package app.precipitation

import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.PressureUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.utils.OptionMapper
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.ToastUtils
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import alerts.climate.widget.radar.forecast.live.local.weather.R
import settings.AppSettings

class PressureDialogFragment : DialogFragment() {
    lateinit var rb1: RadioButton
    lateinit var rb2: RadioButton
    lateinit var rb3: RadioButton
    lateinit var rb4: RadioButton
    lateinit var rb5: RadioButton
    lateinit var rb6: RadioButton
    lateinit var rb7: RadioButton
    lateinit var radioGroup: RadioGroup
    lateinit var tvCancel: ImageView

    /**
     * Set in onAttach from targetFragment and told the new unit's abbreviation after every
     * selection.
     */
    private var settingsListener: SettingsListener? = null
    private var settings: AppSettings? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_precipitation, container
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the default dialog window background so that only the inflated layout is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        rb1 = view.findViewById(R.id.rb1)
        rb2 = view.findViewById(R.id.rb2)
        rb3 = view.findViewById(R.id.rb3)
        rb4 = view.findViewById(R.id.rb4)
        rb5 = view.findViewById(R.id.rb5)
        rb6 = view.findViewById(R.id.rb6)
        rb7 = view.findViewById(R.id.rb7)
        radioGroup = view.findViewById(R.id.radioGroup)
        tvCancel = view.findViewById(R.id.tvCancel)

        settings = AppSettings.getInstance(requireContext())

        val pressureUnit = settings?.pressureUnit
        // The button is checked before the change listener is attached, so this preselection
        // stores nothing and does not dismiss the dialog. A null or unlisted unit leaves every
        // button unchecked.
        when (pressureUnit) {
            PressureUnit.MB -> radioGroup.check(R.id.rb1)
            PressureUnit.KPA -> radioGroup.check(R.id.rb2)
            PressureUnit.HPA -> radioGroup.check(R.id.rb3)
            PressureUnit.ATM -> radioGroup.check(R.id.rb4)
            PressureUnit.MMHG -> radioGroup.check(R.id.rb5)
            PressureUnit.INHG -> radioGroup.check(R.id.rb6)
            PressureUnit.KGFPSQCM -> radioGroup.check(R.id.rb7)
            else -> {}
        }

        // Labels are read from val_units by index, so entries 0 to 6 must follow the same unit
        // order as the buttons above, MB through KGFPSQCM.
        rb1.text = requireContext().resources.getStringArray(R.array.val_units)[0]
        rb2.text = requireContext().resources.getStringArray(R.array.val_units)[1]
        rb3.text = requireContext().resources.getStringArray(R.array.val_units)[2]
        rb4.text = requireContext().resources.getStringArray(R.array.val_units)[3]
        rb5.text = requireContext().resources.getStringArray(R.array.val_units)[4]
        rb6.text = requireContext().resources.getStringArray(R.array.val_units)[5]
        rb7.text = requireContext().resources.getStringArray(R.array.val_units)[6]

        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            // Settings are fetched again before the chosen unit is stored
            settings = AppSettings.getInstance(requireContext())
            // Each button maps to one unit through OptionMapper by its unitId and to one event
            // name. An id that matches no button stores nothing, but the listener is still
            // notified and the dialog still dismissed.
            when (checkedId) {
                rb1.id -> {
                    settings?.pressureUnit = OptionMapper.getPressureUnit(PressureUnit.MB.unitId)
                    EventUtil.sendEvent(view.context, "pressure_mb")
                }

                rb2.id -> {
                    settings?.pressureUnit = OptionMapper.getPressureUnit(PressureUnit.KPA.unitId)
                    EventUtil.sendEvent(view.context, "pressure_kpa")
                }

                rb3.id -> {
                    settings?.pressureUnit = OptionMapper.getPressureUnit(PressureUnit.HPA.unitId)
                    EventUtil.sendEvent(view.context, "pressure_hpa")
                }

                rb4.id -> {
                    settings?.pressureUnit = OptionMapper.getPressureUnit(PressureUnit.ATM.unitId)
                    EventUtil.sendEvent(view.context, "pressure_atm")
                }

                rb5.id -> {
                    settings?.pressureUnit = OptionMapper.getPressureUnit(PressureUnit.MMHG.unitId)
                    EventUtil.sendEvent(view.context, "pressure_mmhg")
                }

                rb6.id -> {
                    settings?.pressureUnit = OptionMapper.getPressureUnit(PressureUnit.INHG.unitId)
                    EventUtil.sendEvent(view.context, "pressure_inhg")
                }

                rb7.id -> {
                    settings?.pressureUnit = OptionMapper.getPressureUnit(PressureUnit.KGFPSQCM.unitId)
                    EventUtil.sendEvent(view.context, "pressure_kgf")
                }
            }
            // The unit is read back from settings, and the double-bang throws here if it is null,
            // before the toast and dismiss run.
            settingsListener?.onUnitAbbreviationChanged(
                settings?.pressureUnit!!.getAbbreviation(requireContext())
            )
            // The toast helper takes a GeoActivity, so any other host activity gets no save
            // confirmation.
            if (requireActivity() is GeoActivity) {
                ToastUtils.showToast(requireActivity() as GeoActivity, getString(R.string.save_success))
            }

            dismiss()
        }

        // Closes without storing anything, so the unit in settings stays as it was.
        tvCancel.setOnClickListener {
            dismiss()
            EventUtil.sendEvent(requireContext(), "pressure_close")
        }

        // Only the key-down half of a back press is logged, so each press gives one event.
        // Returning false leaves the default back handling to close the dialog.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                EventUtil.sendEvent(requireContext(), "pressure_back")
            }
            false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragment = targetFragment
        // The target fragment must implement SettingsListener. A different target, or none, makes
        // this cast throw.
        settingsListener = fragment as SettingsListener
    }
}

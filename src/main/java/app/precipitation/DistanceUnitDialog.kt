/*
 * Lets the user pick one of five distance units for visibility and saves the choice to the shared
 * AppSettings. When its view is created, the dialog checks the radio button for the stored unit
 * and only then starts listening for changes. A new selection writes the matching unit, logs an
 * analytics event, sends the unit's abbreviation to the listener taken from the target fragment,
 * and closes the dialog. The close icon and the back key also log events, and both leave the
 * setting unchanged.
 */
package app.precipitation

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.DistanceUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.utils.OptionMapper
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.ToastUtils
import android.content.Context
import android.content.DialogInterface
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
import settings.AppSettings

class DistanceUnitDialog : DialogFragment() {
    /**
     * Assigned in onAttach from the target fragment and told the saved unit's abbreviation after
     * each selection.
     */
    private var listener: SettingsListener? = null
    private var settings: AppSettings? = null
    lateinit var radioGroup: RadioGroup
    lateinit var rb2: RadioButton
    lateinit var rb1: RadioButton
    lateinit var rb4: RadioButton
    lateinit var rb5: RadioButton
    lateinit var rb3: RadioButton
    lateinit var tvCancel: ImageView

    /**
     * Each button ID maps to one unit: rb1 to KM, rb2 to M, rb3 to MI, rb4 to NMI and rb5 to FT.
     * This matches the mapping in onViewCreated and the label order. An ID matching none of the
     * five saves nothing, yet the subtitle update, toast and dismiss still run.
     */
    private fun onUnitChecked(parentView: View, radioGroup: RadioGroup, checkedId: Int) {
        settings = AppSettings.getInstance(requireContext())
        when {
            checkedId == rb1.id -> {
                settings?.distanceUnit = OptionMapper.getDistanceUnit(DistanceUnit.KM.unitId)
                EventUtil.sendEvent(parentView.context, "visibility_km")
            }
            checkedId == rb2.id -> {
                settings?.distanceUnit = OptionMapper.getDistanceUnit(DistanceUnit.M.unitId)
                EventUtil.sendEvent(parentView.context, "visibility_m")
            }
            checkedId == rb3.id -> {
                settings?.distanceUnit = OptionMapper.getDistanceUnit(DistanceUnit.MI.unitId)
                EventUtil.sendEvent(parentView.context, "visibility_mi")
            }
            checkedId == rb4.id -> {
                settings?.distanceUnit = OptionMapper.getDistanceUnit(DistanceUnit.NMI.unitId)
                EventUtil.sendEvent(parentView.context, "visibility_nmi")
            }
            checkedId == rb5.id -> {
                settings?.distanceUnit = OptionMapper.getDistanceUnit(DistanceUnit.FT.unitId)
                EventUtil.sendEvent(parentView.context, "visibility_ft")
            }
        }
        // Reads the unit back from settings rather than from the branch taken, so the subtitle
        // shows whatever is stored. The !! throws if settings or its unit is null.
        listener?.onSubtitleChanged(settings?.distanceUnit!!.getAbbreviation(requireContext()))
        // The toast helper takes a GeoActivity, so the notice is skipped when the dialog is hosted
        // by any other activity.
        if (requireActivity() is GeoActivity) {
            ToastUtils.showToast(requireActivity() as GeoActivity, getString(R.string.settings_changed_will_affect_widgets))
        }
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
        EventUtil.sendEvent(requireContext(), "visibility_close")
    }

    /**
     * Only logs the back press. It fires on ACTION_DOWN alone, so each press is counted once and
     * not again on key up.
     */
    private fun onBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            EventUtil.sendEvent(requireContext(), "visibility_back")
        }
        // Returning false leaves the key unconsumed, so the dialog's default back handling still
        // dismisses it.
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_distance_unit, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background lets the inflated layout's own shape and corners show.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rb1 = view.findViewById(R.id.rb1)
        rb2 = view.findViewById(R.id.rb2)
        rb3 = view.findViewById(R.id.rb3)
        rb4 = view.findViewById(R.id.rb4)
        rb5 = view.findViewById(R.id.rb5)
        radioGroup = view.findViewById(R.id.radioGroup)
        tvCancel = view.findViewById(R.id.tvCancel)
        settings = AppSettings.getInstance(requireContext())
        // Runs before the change listener is attached at the end of this method. Pre-checking the
        // stored unit therefore does not save it again, log an event or dismiss the dialog. A unit
        // outside the five checks no button.
        when (settings?.distanceUnit) {
            DistanceUnit.KM -> {
                radioGroup.check(R.id.rb1)
            }
            DistanceUnit.M -> {
                radioGroup.check(R.id.rb2)
            }
            DistanceUnit.MI -> {
                radioGroup.check(R.id.rb3)
            }
            DistanceUnit.NMI -> {
                radioGroup.check(R.id.rb4)
            }
            DistanceUnit.FT -> {
                radioGroup.check(R.id.rb5)
            }
            else -> {}
        }
        // Labels come from positions 0 to 4 of the distance_units array, in the same order as the
        // unit mapping. The array needs at least five entries, or these reads throw.
        rb1.text = requireContext().resources.getStringArray(R.array.distance_units)[0]
        rb2.text = requireContext().resources.getStringArray(R.array.distance_units)[1]
        rb3.text = requireContext().resources.getStringArray(R.array.distance_units)[2]
        rb4.text = requireContext().resources.getStringArray(R.array.distance_units)[3]
        rb5.text = requireContext().resources.getStringArray(R.array.distance_units)[4]
        radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            onUnitChecked(
                view,
                radioGroup,
                i
            )
        }
        tvCancel.setOnClickListener { clickedView -> onCancelClick(clickedView) }
        // Installed only when the dialog exists. The key listener sees keys sent to the dialog
        // window, and its result decides whether default handling continues.
        dialog?.setOnKeyListener { i: DialogInterface?, i1, keyEvent -> onBackKey(i, i1, keyEvent) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dialog must be shown with a target fragment that implements SettingsListener.
        // Otherwise this cast throws when the dialog attaches.
        listener = targetFragment as SettingsListener
    }
}

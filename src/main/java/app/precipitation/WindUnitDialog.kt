/*
 * The checked button comes from AppSettings when the view is built, and the change listener is the
 * only path that writes back. That path uses the ordinal tying each button index to a SpeedUnit
 * entry. The result goes to the target fragment fixed in onAttach, and the cancel icon closes
 * without a change.
 */
package app.precipitation

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.SpeedUnit
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.ToastUtils
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import settings.AppSettings

/**
 * Dialog for picking the wind speed unit, like the other unit dialogs: rb1…rb5 are the SpeedUnit
 * entries in order; a pick is stored at once, reported as the target's title and closes the dialog.
 */
class WindUnitDialog : DialogFragment() {
    private var listener: SettingsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Precondition: the dialog is shown with a target fragment that implements
        // SettingsListener; a missing target or another type makes this cast throw on attach.
        listener = targetFragment as SettingsListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_wind_unit, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the window's default background so only what the layout draws shows around the
        // content.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // List index i stands for SpeedUnit.values()[i], so the speed_units array needs at least
        // five labels in the same order.
        val buttons = listOf(R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4, R.id.rb5).map { view.findViewById<RadioButton>(it) }
        val labels = resources.getStringArray(R.array.speed_units)
        buttons.forEachIndexed { i, button -> button.text = labels[i] }
        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)
        val settings = AppSettings.getInstance(requireContext())
        // Checked before the listener is set, so showing the stored unit neither stores it again
        // nor dismisses; a stored unit with ordinal 2 checks rb3.
        radioGroup.check(buttons[settings.speedUnit.ordinal].id)
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val unit = SpeedUnit.values()[buttons.indexOfFirst { it.id == checkedId }]
            settings.speedUnit = unit
            // The event name is wind_ followed by the unit's unitId.
            EventUtil.sendEvent(view.context, "wind_" + unit.unitId)
            listener?.onTitleChanged(unit.getAbbreviation(requireContext()))
            ToastUtils.showToast(requireContext(), getString(R.string.settings_changed_will_affect_widgets))
            dismiss()
        }
        view.findViewById<ImageView>(R.id.tvCancel).setOnClickListener {
            dismiss()
            EventUtil.sendEvent(requireContext(), "wind_close")
        }
    }
}

/*
 * Shows a dialog where the user picks one of three precipitation units, with the unit stored in
 * AppSettings already selected. onViewCreated binds the radio buttons and close icon, labels each
 * button with its unit's abbreviation and wires the listeners. Checking a button goes through
 * onUnitSelected, which saves the unit, logs an event, passes the new abbreviation to the target
 * fragment's SettingsListener and closes the dialog. The close icon logs an event and dismisses;
 * the back key only logs an event.
 */
package app.precipitation

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.PrecipitationUnit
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
import settings.AppSettings

class PrecipitationUnitDialog : DialogFragment() {

    /**
     * Filled in onViewCreated and fetched again in onUnitSelected before each write, so a
     * selection never depends on the earlier lookup.
     */
    private var settings: AppSettings? = null

    lateinit var mmRadio: RadioButton
    lateinit var inRadio: RadioButton
    lateinit var lpsqmRadio: RadioButton
    lateinit var radioGroup: RadioGroup
    lateinit var cancelView: ImageView

    private var listener: SettingsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The target fragment must implement SettingsListener; any other target makes this cast
        // throw when the dialog attaches.
        listener = targetFragment as SettingsListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_precipitation_unit,
            container
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background lets the inflated layout draw its own edges instead of
        // the default dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        mmRadio = view.findViewById(R.id.rb1)
        inRadio = view.findViewById(R.id.rb2)
        lpsqmRadio = view.findViewById(R.id.rb3)

        radioGroup = view.findViewById(R.id.radioGroup)
        cancelView = view.findViewById(R.id.tvCancel)

        settings = AppSettings.getInstance(requireContext())
        when (settings?.precipitationUnit) {
            PrecipitationUnit.MM -> radioGroup.check(R.id.rb1)
            PrecipitationUnit.IN -> radioGroup.check(R.id.rb2)
            PrecipitationUnit.LPSQM -> radioGroup.check(R.id.rb3)
            else -> {}
        }

        // The labels use the same getAbbreviation call as the text later sent to onLabelChanged,
        // so the list and the caller's label agree.
        mmRadio.text = PrecipitationUnit.MM.getAbbreviation(requireContext())
        inRadio.text = PrecipitationUnit.IN.getAbbreviation(requireContext())
        lpsqmRadio.text = PrecipitationUnit.LPSQM.getAbbreviation(requireContext())
        radioGroup.setOnCheckedChangeListener { _, checkedId: Int ->
            onUnitSelected(view, checkedId)
        }
        cancelView.setOnClickListener {
            onCancelClicked(view)
        }
        dialog?.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
            onDialogKey(keyCode, event)
        }
    }

    private fun onDialogKey(keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_DOWN is counted, so one press of back logs one event rather than one each
        // for down and up.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            EventUtil.sendEvent(
                requireContext(),
                "precipitation_back"
            )
        }
        // Returning false leaves the key unconsumed, so the dialog's normal back handling still
        // runs.
        return false
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        EventUtil.sendEvent(
            view.context,
            "precipitation_close"
        )
    }

    /**
     * If checkedId matches none of the three buttons, nothing is saved or logged, but the listener
     * is still notified and the dialog still closes.
     */
    private fun onUnitSelected(view: View, checkedId: Int) {
        settings = AppSettings.getInstance(requireContext())
        if (checkedId == mmRadio.id) {
            settings?.setPrecipitationUnit(
                OptionMapper.getPrecipitationUnit(
                    PrecipitationUnit.MM.unitId
                )
            )
            EventUtil.sendEvent(
                view.context,
                "precipitation_mm"
            )
        } else if (checkedId == inRadio.id) {
            settings?.setPrecipitationUnit(
                OptionMapper.getPrecipitationUnit(
                    PrecipitationUnit.IN.unitId
                )
            )
            EventUtil.sendEvent(
                view.context,
                "precipitation_inch"
            )
        } else if (checkedId == lpsqmRadio.id) {
            settings?.setPrecipitationUnit(
                OptionMapper.getPrecipitationUnit(
                    PrecipitationUnit.LPSQM.unitId
                )
            )
            EventUtil.sendEvent(
                view.context,
                "precipitation_lm2"
            )
        }
        // The abbreviation is read back from settings after the write, so the caller gets the unit
        // that was actually stored.
        listener?.onLabelChanged(settings?.precipitationUnit!!.getAbbreviation(requireContext()))
        // The refreshing toast only appears when the host is a GeoActivity; other hosts just see
        // the dialog close.
        if (requireActivity() is GeoActivity) {
            val activity = requireActivity() as GeoActivity
            ToastUtils.showToast(
                activity,
                getString(R.string.toast_refreshing)
            )
        }
        // Every check change ends here, so picking any unit closes the dialog at once.
        dismiss()
    }
}

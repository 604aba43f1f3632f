/*
 * Full-screen dialog with one actionable view: clicking labelOne tells the listener to confirm and
 * then closes the dialog. show clears the first-launch connection flag before the dialog appears,
 * so the flag is false even if the user never taps.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog

import app.ui.binding.DetailRowBinding as DialogConnectionBinding
import alerts.climate.widget.radar.forecast.live.local.weather.utils.LoadingIndicator
import android.app.Activity
import android.view.View

class ConnectionDialog(private val activity: Activity) :
    BaseBindingDialog<DialogConnectionBinding>(ConnectionDialogInflater, activity) {

    /**
     * Null until setListener is called; a click with no listener only dismisses.
     */
    private var listener: Listener? = null

    override fun initViews() {
        viewBinding.labelOne.setOnClickListener(this::onConfirmClicked)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    private fun onConfirmClicked(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    companion object {

        fun show(activity: Activity, listener: Listener) {
            LoadingIndicator(activity).firstLaunchConnectionDialog = false
            val dialog = ConnectionDialog(activity)
            dialog.setListener(listener)
            dialog.show()
        }

    }

    interface Listener {

        fun onConfirm()

    }

}

/*
 * Translucent confirmation dialog placed in front of a premium purchase and built around a
 * PremiumGate callback. show accepts premium users at once. Otherwise the dialog offers a confirm
 * action, which passes the callback to PremiumGate.purchase, and two other views that just close
 * it.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog

import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import app.ui.binding.CardItemBinding
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import settings.PremiumGate

class ConfirmDialog private constructor(private val activity: GeoActivity, private var callback: PremiumGate.Callback?) :
    Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {

    /**
     * Inflated at construction from the activity's inflater, before onCreate attaches it as
     * content.
     */
    private val binding = CardItemBinding.inflate(activity.layoutInflater)
    private val premiumGate = PremiumGate(activity)

    /**
     * Reports onCancelled at most once, because the callback is cleared here. The confirm path
     * clears it first, so a started purchase is not also reported as cancelled.
     */
    override fun dismiss() {
        callback?.onCancelled()
        callback = null
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bindClicks()
    }

    private fun bindClicks() {
        binding.actionButton.setOnClickListener(this::onConfirmClick)
        binding.icon.setOnClickListener(this::onCancelClick)
        binding.container.setOnClickListener(this::onCloseClick)
    }

    private fun onConfirmClick(view: View) {
        // If the callback was already cleared, no purchase starts and the dialog just closes.
        callback?.let { premiumGate.purchase(it, activity) }
        callback = null
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {
        // Premium users are accepted right away, others see the dialog
        fun show(activity: GeoActivity, callback: PremiumGate.Callback) {
            if (PremiumGate(activity).isPremium()) {
                callback.onAccepted()
            } else {
                val dialog = ConfirmDialog(activity, callback)
                dialog.show()
            }
        }

    }


}

package alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog

import app.ui.binding.ActionCardBinding
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import alerts.climate.widget.radar.forecast.live.local.weather.R

/**
 * Dimmed prompt whose continue button shows an interstitial ad and closes.
 */
class InterstitialDialog(
    private val act: Activity
) : Dialog(
    act, R.style.Theme_AppCompat_Light
) {
    private lateinit var binding: ActionCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the binding.
        binding = ActionCardBinding.inflate(layoutInflater)
        // requestWindowFeature below must come before setContentView, or Android throws.
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#8C0B0F13")))
        // Request the feature for no title on the dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Set the content view with the binding view.
        setContentView(binding.root)
        // Set the onClickListener of the actionButton in the binding.
        binding.actionButton.setOnClickListener(this::onContinueClicked)
    }

    /**
     * This function handles the event when the continue button is clicked.
     *
     * @param view The view that is clicked.
     */
    private fun onContinueClicked(view: View) {
        // The ad's completion callback is empty, so the dialog closes right away without waiting
        // for the ad.
        SupremoAdFacade.showInter(act, "Weather-2_Interstitial_1668177839804") { }
        this.dismiss()
    }
}

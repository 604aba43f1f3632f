package alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog

import app.ui.binding.ListScreenBinding2
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter.ZodiacHolder
import alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter.ZodiacListAdapter
import alerts.climate.widget.radar.forecast.live.local.weather.utils.sendEvent
import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import java.util.Locale

/**
 * Grid of zodiac signs; picking a different sign stores it, notifies the callback, slides the
 * dialog out and then shows an interstitial ad.
 */
class ZodiacPickerDialog(val activity: Activity) : Dialog(
    activity, android.R.style.Theme_Translucent_NoTitleBar
) {
    private val binding: ListScreenBinding2 = ListScreenBinding2.inflate(activity.layoutInflater)
    private var selectionCallback: ZodiacSelectionCallback? = null
    private var zodiacAdapter: ZodiacListAdapter? = null

    /**
     * Called when the activity is created.
     *
     * @param savedInstanceState the last saved instance state of the Activity, or null if this is a freshly created Activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the content view for the dialog.
        setContentView(binding.root)
        // Set the background color for the dialog window to be transparent.
        window?.setBackgroundDrawable(ColorDrawable(0))
        // Set up the listeners for the dialog.
        setupListeners()
        // Set the on show listener for the dialog.
        setOnShowListener(this::animateIn)
    }

    /**
     * Sets up the recycler view for zodiac selection.
     */
    private fun setupRecycler() {
        // Create a new instance of the zodiac adapter and set the callback
        zodiacAdapter = ZodiacListAdapter(Zodiac.values(), object : ZodiacHolder.ZodiacCallback {
            @SuppressLint("NotifyDataSetChanged")
            override fun onZodiacSelected(zodiac: Zodiac) {
                // Tapping the already-current sign does nothing: no event, no dismiss, no ad.
                // Otherwise the event name is lowercased with spaces removed, so a name "Ab Cd"
                // gives "horoscope_dialog_abcd"; setCurrent precedes the refresh so items redraw
                // against the new sign.
                if (Zodiac.getCurrent(context) != zodiac) {
                    // Send an event to indicate that a zodiac has been selected
                    context.sendEvent("horoscope_dialog_${zodiac.name.lowercase(Locale.ROOT).replace(" ", "")}")
                    // Set the current zodiac to the selected zodiac
                    Zodiac.setCurrent(context, zodiac)
                    // Notify the adapter that the data has changed
                    zodiacAdapter?.notifyDataSetChanged()
                    // Invoke the selectionCallback (if not null) to pass the selected zodiac
                    selectionCallback?.onZodiacSelected(zodiac)
                    // Dismiss the dialog after a zodiac has been selected
                    dismiss()
                    // Show an interstitial ad
                    SupremoAdFacade.showInter(activity, "Weather-2_inter_zodiac_1670594941278") { }
                }
            }
        })

        // Set the layout manager for the item list
        binding.rvBottomSheet.layoutManager = GridLayoutManager(context, 4)
        // Set the adapter for the item list
        binding.rvBottomSheet.adapter = zodiacAdapter
    }

    /**
     * Sets up the listeners for the dialog.
     */
    private fun setupListeners() {
        // Sets the click listener for the content layout to call onCloseClicked()
        binding.bottomSheet.setOnClickListener(this::onCloseClicked)
        // Sets up the recycler view for displaying zodiac options
        setupRecycler()
    }

    /**
     * Handles the click event for the close button.
     *
     * @param view The view that was clicked.
     */
    private fun onCloseClicked(view: View) {
        // Dismiss the dialog.
        dismiss()
    }

    /**
     * Animates the appearance of the dialog.
     *
     * @param dialogInterface the dialog interface
     */
    private fun animateIn(dialogInterface: DialogInterface) {
        // Starts one full height below its resting place and slides up; the height is measured by
        // the time the show listener runs.
        binding.bottomSheet.run {
            visibility = View.VISIBLE
            ObjectAnimator.ofFloat(
                this, "translationY", height.toFloat(), 0f
            ).start()
        }
    }

    /**
     * Dismiss the dialog.
     */
    override fun dismiss() {
        // Every dismiss path slides the content down by its height and calls the real
        // Dialog.dismiss only when the animation ends.
        ObjectAnimator.ofFloat(
            binding.bottomSheet, "translationY", 0f, binding.bottomSheet.height.toFloat()
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Cleared on every close, so a reused dialog needs setSelectionCallback again.
                    selectionCallback = null
                    finishDismiss()
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Dismisses the dialog.
     */
    private fun finishDismiss() {
        // Reaches Dialog.dismiss past the animated override.
        super.dismiss()
    }

    /**
     * An interface for selection callback of [Zodiac].
     */
    interface ZodiacSelectionCallback {
        /**
         * Called when a zodiac sign has been selected.
         *
         * @param zodiac the selected zodiac sign
         */
        fun onZodiacSelected(zodiac: Zodiac)
    }

    /**
     * Sets the given [ZodiacSelectionCallback] as the callback to be notified when a zodiac is selected.
     *
     * @param callBack the callback to be set
     */
    fun setSelectionCallback(callBack: ZodiacSelectionCallback) {
        // Must be set again before each show, since the end of every dismiss animation clears it.
        this.selectionCallback = callBack
    }
}

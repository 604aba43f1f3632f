package alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog

import alerts.climate.widget.radar.forecast.live.local.weather.R
import app.ui.binding.FrameImagesBinding as DialogRateUsBinding
import alerts.climate.widget.radar.forecast.live.local.weather.utils.rateus.RateUsManager
import alerts.climate.widget.radar.forecast.live.local.weather.utils.rateus.ReviewLauncher
import alerts.climate.widget.radar.forecast.live.local.weather.utils.sendEvent
import android.app.Activity
import android.view.View
import android.widget.Toast

/**
 * Full-screen like/dislike prompt; what each answer does is supplied by the caller through the
 * chained setters.
 */
class RateUsDialog(private val activity: Activity) : BaseBindingDialog<DialogRateUsBinding>(
    DialogRateUsBinding::inflate, activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen
) {
    /**
     * When set, the host activity is finished after any dismiss except one caused by tapping the
     * root view.
     */
    private var finishOnDismiss = false
    /**
     * Set only by a tap on the root view and never reset, so after that tap this instance never
     * finishes the activity.
     */
    private var dismissedOutside = false
    private var positiveAction: (() -> Unit)? = null
    private var negativeAction: (() -> Unit)? = null
    private val binding get() = viewBinding

    init {
        // Back-press cancel also goes through dismiss() but leaves dismissedOutside false, so it
        // can finish the activity.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Initialize the views for the dialog.
     */
    override fun initViews() {
        // Send the event for rate us opened.
        context.sendEvent("new_rate_us_opened")
        // Initialize the views.
        this.init()
    }

    /**
     * Initialize the dialog.
     */
    private fun init() {
        this.setupClickListeners()
    }

    /**
     * Set up the click listeners.
     */
    private fun setupClickListeners() {
        // Set the click listener for the dislike button.
        binding.firstCard.setOnClickListener(this::onDislikeClicked)
        // Set the click listener for the like button.
        binding.secondCard.setOnClickListener(this::onLikeClicked)
        // Set the click listener for the outside area.
        binding.root.setOnClickListener(this::onOutsideClicked)
    }

    /**
     * Called when the dislike action is clicked.
     */
    private fun onDislikeClicked(view: View) {
        context.sendEvent("new_rate_us_dislike")
        // The caller's action runs before dismiss, while the host activity is still alive even if
        // dismiss then finishes it.
        this.negativeAction?.invoke()
        this.dismiss()
    }

    /**
     * Called when the like action is clicked.
     */
    private fun onLikeClicked(view: View) {
        context.sendEvent("new_rate_us_like")
        this.positiveAction?.invoke()
        this.dismiss()
    }

    /**
     * Called when the area outside the dialog is clicked.
     */
    private fun onOutsideClicked(view: View) {
        this.dismissedOutside = true
        this.dismiss()
    }

    /**
     * Dismisses the dialog.
     */
    override fun dismiss() {
        // Send the event for rate us closed.
        context.sendEvent("new_rate_us_closed")
        // Dismiss the dialog.
        super.dismiss()
        // The closed event above fires on every path, including like and dislike, before this
        // check.
        if (!this.dismissedOutside && this.finishOnDismiss) {
            this.activity.finish()
        }
    }

    /**
     * Sets whether to finish the activity when the dialog is dismissed.
     *
     * @param finish true to finish the activity, false otherwise.
     * @return the current RateUsDialog instance.
     */
    fun setFinishOnDismiss(finish: Boolean): RateUsDialog {
        this.finishOnDismiss = finish
        return this
    }

    /**
     * Set the listener to be invoked when the negative button is clicked.
     *
     * @param onNegativeClickListener the listener to be invoked when the negative button is clicked.
     * @return the dialog with the updated click listener.
     */
    fun setOnNegativeClickListener(onNegativeClickListener: () -> Unit): RateUsDialog {
        this.negativeAction = onNegativeClickListener
        return this
    }

    /**
     * Sets the listener to be called when the positive button is clicked.
     *
     * @param onPositiveClickListener the listener to be set.
     * @return the same RateUsDialog instance.
     */
    fun setOnPositiveClickListener(onPositiveClickListener: () -> Unit): RateUsDialog {
        this.positiveAction = onPositiveClickListener
        return this
    }

    /**
     * Shows the dialog.
     */
    override fun show() {
        super.show()
    }

    /**
     * The companion object for the RateUsDialog class.
     */
    companion object {
        /**
         * Shows the rate us dialog if necessary.
         *
         * @param activity the activity to use for showing the dialog
         * @param finishActivityOnDismiss whether to finish the activity when the dialog is dismissed
         * @param ignoreDelay whether to ignore the delay between showing the dialog
         * @param openGoogleForm whether a positive answer opens the feedback form; only then the show conditions are checked
         * @param nextAction the action to perform if the dialog is not shown
         */
        fun showRateUs(
            activity: Activity,
            finishActivityOnDismiss: Boolean,
            ignoreDelay: Boolean,
            openGoogleForm: Boolean = true,
            nextAction: () -> Unit = {}
        ) {
            // With openGoogleForm false the dialog shows without consulting RateUsManager;
            // nextAction runs only when the dialog is skipped, never after it closes.
            if (!openGoogleForm || RateUsManager.shouldShowRating(ignoreDelay)) {
                // Recorded before showing, so the prompt counts even if the user closes it without
                // answering.
                RateUsManager.incrementSessionCount()
                RateUsDialog(activity)
                    .setFinishOnDismiss(finishActivityOnDismiss)
                    .setOnNegativeClickListener {
                        Toast.makeText(activity, activity.getString(R.string.rate_us_negative_feedback), Toast.LENGTH_SHORT)
                            .show()
                    }
                    .setOnPositiveClickListener {
                        // Marked rated before the review screen opens, whether or not the user
                        // completes a review.
                        RateUsManager.setDialogShowed(true)
                        if (openGoogleForm) {
                            ReviewLauncher.openStoreListing(activity)
                        } else {
                            ReviewLauncher.requestReview(activity)
                        }
                    }
                    .show()
            } else {
                nextAction()
            }
        }
    }
}

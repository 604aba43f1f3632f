/*
 * Collects a contact email and a feedback message, edits each in a separate editor screen and
 * sends the pair through FeedbackUtils. Tapping a field opens its editor. The edited text returns
 * through onActivityResult under intent_edit_text_content_text, with request code 1001 for the
 * message and 1002 for the email. Tapping txtTitleWithIcon runs a length check, then validateForm,
 * then the send, and then the screen closes.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.feedback

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.utils.FeedbackUtils
import app.ui.binding.SearchBarBinding

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat

class ContactUsActivity : GeoActivity() {

    private lateinit var binding: SearchBarBinding
    /**
     * Set true on the first send attempt and never cleared. Until then, returned edits leave the
     * field backgrounds untouched.
     */
    private var feedbackSent = false

    /**
     * Reads the lateinit binding, so it may only be called after onCreate has inflated the layout.
     */
    override fun getContainerView(): View = binding.rootLayout

    /**
     * Checks if the form fields are valid.
     * Updates background drawables to show valid/invalid states.
     */
    private fun validateForm(shakeInvalid: Boolean = false): Boolean {
        // The form is valid only if the email passes and the message is non-empty. The email sets
        // this to true, and an empty message forces it back to false. Both fields are always
        // checked, so each gets its own background and shake.
        var isValid = false

        // Validate the Email field
        val emailText = binding.editTextEmail.text ?: ""
        if (FeedbackUtils.isValidEmail(emailText)) {
            isValid = true
            binding.editTextEmail.background = ContextCompat.getDrawable(this, R.drawable.drawable_window_back_back)
            // layoutBackAndSearch is hidden while the email passes and shown when it does not.
            binding.layoutBackAndSearch.visibility = View.GONE
        } else {
            binding.layoutBackAndSearch.visibility = View.VISIBLE
            if (shakeInvalid) FeedbackUtils.shakeView(binding.editTextEmail)
            binding.editTextEmail.background = ContextCompat.getDrawable(this, R.drawable.dhauthsh)
        }

        // Validate the Message field
        if (binding.editTextFeedback.text.isNotEmpty()) {
            binding.editTextFeedback.background = ContextCompat.getDrawable(this, R.drawable.drawable_window_back_back)
        } else {
            isValid = false
            if (shakeInvalid) FeedbackUtils.shakeView(binding.editTextFeedback)
            binding.editTextFeedback.background = ContextCompat.getDrawable(this, R.drawable.dhauthsh)
        }

        return isValid
    }

    /**
     * Validates the feedback message length before sending.
     */
    private fun checkLengthAndSubmit() {
        // Messages of zero or one character stop here with a toast before validateForm runs, so no
        // field is shaken or restyled.
        if (binding.editTextFeedback.length() <= 1) {
            Toast.makeText(applicationContext, getString(R.string.length_short), Toast.LENGTH_SHORT).show()
        } else {
            submitFeedback()
        }
    }

    /**
     * Enables fullscreen mode.
     */
    private fun setupFullScreen() {
        // Runs before setContentView in onCreate. On API 30 and above, content draws behind the
        // system bars. Older versions set the deprecated fullscreen flag on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    /**
     * Sets up click listeners for the UI elements.
     */
    private fun setupListeners() {
        binding.imageView.setOnClickListener { onBackPressed() }

        // Opens an editor for the message field
        binding.editTextFeedback.setOnClickListener {
            FeedbackUtils.openFullScreenEditor(
                this,
                binding.editTextFeedback.text.toString(),
                false
            )
        }

        // Triggers final submission validation
        binding.txtTitleWithIcon.setOnClickListener {
            // Set before the length check, so even a rejected short message turns on revalidation
            // in onActivityResult.
            feedbackSent = true
            checkLengthAndSubmit()
        }

        // Opens editor for the mail field
        binding.editTextEmail.setOnClickListener {
            FeedbackUtils.openEmailEditor(this, binding.editTextEmail.text.toString())
        }
    }

    /**
     * Handles submission and navigation.
     */
    private fun submitFeedback() {
        // Passing true shakes each invalid field. An invalid form leaves the screen open with the
        // error styling applied.
        if (!validateForm(true)) return

        val email = binding.editTextEmail.text.toString()
        val message = binding.editTextFeedback.text.toString()
        val pattern = getString(R.string.contact_us_patten)

        // Use centralized helper for email sending
        FeedbackUtils.sendFeedbackEmailAsync(this, email, message, pattern)

        // The toast, keyboard hiding and finish follow the send call directly, without waiting on
        // any outcome from it.
        Toast.makeText(this, getString(R.string.store_mail_toast), Toast.LENGTH_LONG).show()

        FeedbackUtils.hideKeyboard(this)
        finish()
    }

    /**
     * Handles data returned from the EditText activities.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor changes nothing. This includes an editor closed by its close icon,
        // which finishes without setting a result.
        if (resultCode != Activity.RESULT_OK) return

        // Update Message field
        if (requestCode == 1001) {
            binding.editTextFeedback.setText(
                FeedbackUtils.emptyIfBlank(data?.getStringExtra("intent_edit_text_content_text").toString())
            )
        }
        // Update Email field
        if (requestCode == 1002) {
            binding.editTextEmail.setText(
                FeedbackUtils.emptyIfBlank(data?.getStringExtra("intent_edit_text_content_text").toString())
            )
        }

        // Passing false refreshes the backgrounds and the layoutBackAndSearch visibility without
        // shaking.
        if (feedbackSent) validateForm(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupFullScreen()

        binding = SearchBarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Any failure while hiding the status bar is only printed, so onCreate still reaches
        // setupListeners.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setupListeners()
    }
}

package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.feedback

import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import app.ui.binding.SearchFieldBinding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

class EdiTextFullEmailActivity : GeoActivity() {

    private lateinit var binding: SearchFieldBinding
    private var emailText: String = ""

    override fun getContainerView(): View = binding.clFrame

    /**
     * Callback to send the resulting email text back to the previous activity
     * when the user presses the back button.
     */
    override fun onBackPressed() {
        // Returns the current field text under the key ContactUsActivity reads for request 1002.
        val resultIntent = Intent().apply {
            putExtra("intent_edit_text_content_text", binding.cityField.text.toString())
        }
        // The result must be set before finish. The close icon finishes without it, so the caller
        // gets RESULT_CANCELED and keeps its old value.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SearchFieldBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before initEmailInput, which fills the field from emailText.
        readIntentExtras()
        initEmailInput()
        setupClickListeners()
    }

    /**
     * Retrieve data passed from the previous activity.
     */
    private fun readIntentExtras() {
        emailText = intent.getStringExtra("intent_edit_text_content_text").toString()
    }

    /**
     * Initialize the input field with the existing email text.
     */
    private fun initEmailInput() {
        binding.cityField.setText(emailText)

        // Ensures the cursor is placed at the end of the text.
        val cursorIndex = if (emailText.isEmpty()) 0 else emailText.length
        binding.cityField.setSelection(cursorIndex)
        binding.cityField.requestFocus()
    }

    /**
     * Handle click events for Close and Back icons.
     */
    private fun setupClickListeners() {
        // Closes the activity without saving the result
        binding.locationMarker.setOnClickListener { finish() }

        // Save data and exit via the back arrow logic
        binding.errorMessage.setOnClickListener { onBackPressed() }
    }
}

/*
 * Full-screen editor for the feedback message that keeps a prefix of complaint entries at the
 * start of the text. onCreate loads the feedback options and fills the field from the incoming
 * extra. It then records which options already appear as "option;" and builds savedText and
 * lastLength from them. A selection listener and a text watcher keep the cursor past that prefix
 * and restore the prefix when the text gets shorter than it. The back arrow returns the whole text
 * with RESULT_OK under intent_edit_text_content_text.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.feedback

import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.utils.FeedbackUtils
import app.ui.binding.EditFieldBinding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

class EditTextFullScreenActivity : GeoActivity() {

    private lateinit var binding: EditFieldBinding

    /**
     * Total length of the recognised " option;" entries. It is also the minimum text length the
     * watcher enforces.
     */
    private var lastLength: Int = 0
    private var text: String = ""
    private var appendNewLine: Boolean = true
    /**
     * Concatenation of those entries in option order, so its length always equals lastLength.
     */
    private var savedText: String = ""
    private lateinit var complaintData: ArrayList<String>
    private val complaintSelected = mutableMapOf<String, Boolean>()

    override fun getContainerView(): View = binding.clFrame

    override fun onBackPressed() {
        val resultIntent = Intent()
        resultIntent.putExtra("intent_edit_text_content_text", binding.editTextField.text.toString())
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditFieldBinding.inflate(layoutInflater)
        setContentView(binding.root)

        complaintData = FeedbackUtils.getFeedbackOptions(this)

        readIntentExtras()
        setupEditText()
        setupComplaintItems()
        setupButtons()
    }

    private fun readIntentExtras() {
        text = intent.getStringExtra("intent_edit_text_content_text").toString()
        // A non-empty incoming text gets a trailing space so typing continues after it.
        if (text.length > 0) {
            text += " "
        }
        appendNewLine = intent.getBooleanExtra("intent_edit_text_content_new_line_flag", false)
    }

    private fun setupEditText() {
        try {
            binding.editTextField.setText(text)
            binding.editTextField.setSelection(getCursorPosition())
            // A newline is added only when the flag is set, the text is non-empty and it has no
            // newline yet.
            if (binding.editTextField.text.toString().indexOf("\n") == -1 && text.length > 0 && appendNewLine) {
                binding.editTextField.append("\n")
            }
            binding.editTextField.requestFocus()
        } catch (ignored: Exception) {
        }
    }

    private fun setupComplaintItems() {
        // Must run after setupEditText, since selectComplaint matches against the text already in
        // the field. For example, an option Ads found as "Ads;" adds " Ads;", which is 5
        // characters, to both savedText and lastLength.
        for (complaintName in complaintData) {
            complaintSelected[complaintName] = selectComplaint(complaintName)
        }

        // Keeps the cursor out of the prefilled complaint prefix
        binding.editTextField.addOnSelectionChangedListener { start, _ ->
            try {
                if (start <= lastLength) {
                    binding.editTextField.setSelection(lastLength)
                    if (appendNewLine) {
                        binding.editTextField.append("\n")
                    }
                }
            } catch (ignored: Exception) {
            }
        }

        // Restores the complaint prefix if it was partly deleted
        binding.editTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (binding.editTextField.text!!.length < getMaxLength()) {
                    // Restoring savedText re-enters this watcher. Its length equals lastLength, so
                    // the check is false and no second reset happens.
                    binding.editTextField.setText(savedText)
                    binding.editTextField.setSelection(savedText.length)
                    if (appendNewLine) {
                        binding.editTextField.append("\n")
                    }
                }
            }
        })
    }

    private fun setupButtons() {
        // Closing here without setResult gives the caller a cancelled result.
        binding.ivMarker.setOnClickListener { finish() }
        binding.errorMessage.setOnClickListener { onBackPressed() }
    }

    fun getMaxLength(): Int = lastLength

    private fun getCursorPosition(): Int {
        if (binding.editTextField.text?.isNotEmpty() == true) {
            return binding.editTextField.text!!.length
        }
        return 0
    }

    private fun selectComplaint(complaint: String): Boolean {
        if (binding.editTextField.text.toString().contains("$complaint;")) {
            lastLength += " $complaint;".length
            savedText += " $complaint;"
            return true
        }
        return false
    }
}

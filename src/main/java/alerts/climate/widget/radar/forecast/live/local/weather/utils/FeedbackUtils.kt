/*
 * Helpers behind the feedback screens: validating and cleaning user input, gating feedback to once
 * a day, keyboard and shake effects, and opening the two full-screen editors. Sending is
 * asynchronous: sendFeedbackEmailAsync builds the subject, body and recipient on an IO coroutine
 * and hands them to startEmail. startEmail adds the version code and name and passes it all to
 * EmailComposer. Editor results return to the calling activity's onActivityResult under request
 * codes 1001 and 1002.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.feedback.EdiTextFullEmailActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.feedback.EditTextFullScreenActivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object FeedbackUtils {
    /*Feedback start*/
    private fun startEmail(
        subject: String,
        mailTxt: String,
        mail: String,
        context: Context
    ) {
        // Any failure while reading the version strings or sending is logged here, so callers get no
        // signal that the email was not sent.
        try {
            val versionCode = context.getString(R.string.current_version_code)
            val versionName = context.resources.getString(R.string.current_version_name)
            EmailComposer(versionCode, versionName)
                .sendEmail(subject, mailTxt, mail)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Returns [text] unchanged, or an empty string when it holds nothing but spaces and line breaks.
     */
    fun emptyIfBlank(text: String): String {
        // Spaces and line breaks are stripped only to test for emptiness, and the original text is
        // what comes back. For " \r\n " nothing is left, so "" is returned; for " hi " the
        // stripped "hi" is non-empty, so " hi " returns with its spaces. Tabs are not stripped, so
        // "\t" counts as non-blank.
        return text.replace("\n", "").replace("\r", "").replace(" ", "").replace(System.getProperty("line.separator"), "")
            .replace("\\R", " ")
            .replace("\\R+", " ")
            .replace("\\r\\n|\\r|\\n", " ")
            .replace("\\r|\\n", "")
            .takeIf { it.isNotEmpty() && it.isNotBlank() }?.let { text } ?: ""
    }

    fun isDayPassed(prefUtils: LoadingIndicator): Boolean {
        // True only when more than 86,400,000 ms (24 h) separate now from lastFeedbackTime.
        // Exactly one day gives false, and a time in the future gives a negative gap and false.
        return (System.currentTimeMillis() - prefUtils.lastFeedbackTime) > (24 * 60 * 60 * 1000)
    }

    fun getFeedbackOptions(context: Activity): ArrayList<String> {
        return arrayListOf(
            context.getString(R.string.feedback_option_bug_report),
            context.getString(R.string.feedback_option_cant_find_the_location),
            context.getString(R.string.feedback_option_create_a_widget),
            context.getString(R.string.feedback_option_other),
            context.getString(R.string.feedback_option_review)
        )
    }

    fun hideKeyboard(activity: Activity) {
        try {
            activity.currentFocus?.let { view ->
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
                    hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            // This is set even when no view has focus, so the keyboard also stays hidden when this
            // window next gains focus.
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isValidEmail(target: CharSequence): Boolean {
        // matches() requires the whole text to fit Android's email pattern, so surrounding spaces
        // make it invalid. Empty input returns false before the pattern runs.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    fun sendFeedbackEmailAsync(context: Context, editTextEmail: String, editTextFeedback: String, subject: String) {
        try {
            // Each call makes a fresh scope that nothing cancels, so the send can outlive the
            // calling screen. The catch below only covers launching; errors inside the coroutine
            // are left to startEmail, which logs them.
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                // For subject "Bug" and app name "Weather", this gives: Bug "Weather".
                val mailSubject = "$subject \"${context.getString(R.string.app_name)}\""
                // Each field starts on a new line after a newline and a space, and the user's
                // email follows its label with no space.
                val mailTxt =
                    "Приложение: \"${context.getString(R.string.app_name)}\" \n Тема: $subject \n Описание: $editTextFeedback \n Е-маил пользователя:$editTextEmail"
                // The recipient comes from resources, not from the user; the user's address
                // appears only in the body.
                val mail = context.getString(R.string.email_recipient)
                startEmail(
                    subject = mailSubject,
                    mailTxt = mailTxt,
                    mail = mail,
                    context,
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shakeView(view: View) {
        YoYo.with(Techniques.Shake).duration(1000).playOn(view)
    }

    fun openFullScreenEditor(activity: Activity, textIntent: String, newLine: Boolean = true) {
        val intent = Intent(activity, EditTextFullScreenActivity::class.java)
        // The extra keys are plain literals, so the editor activity has to read them under the
        // same strings.
        intent.putExtra("intent_edit_text_content_text", textIntent)
        intent.putExtra("intent_edit_text_content_new_line_flag", newLine)
        // The edited text comes back through the caller's onActivityResult with request code 1001.
        // openEmailEditor uses 1002 and passes no new-line flag.
        activity.startActivityForResult(intent, 1001)
    }

    fun openEmailEditor(activity: Activity, textIntent: String) {
        val intent = Intent(activity, EdiTextFullEmailActivity::class.java)
        intent.putExtra("intent_edit_text_content_text", textIntent)
        activity.startActivityForResult(intent, 1002)
    }

}

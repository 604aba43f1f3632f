package alerts.climate.widget.radar.forecast.live.local.weather.utils

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import android.content.Intent
import android.net.Uri

/**
 * Hands a feedback message to the user's e-mail app: a mailto intent with the recipient, the
 * subject and the text, signed with the app's version.
 */
class EmailComposer(private val versionCode: String, private val versionName: String) {

    fun sendEmail(subject: String, text: String, recipient: String) {
        val context = WeatherFlow.getInstance() ?: return
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, "$text\n\n$versionName ($versionCode)")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

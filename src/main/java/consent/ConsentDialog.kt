/*
 * Shows the location-consent question and maps each way the dialog can end to one ConsentChoice:
 * the three buttons give ACCEPT, DECLINE and CLOSE, and back or a tap outside gives DISMISS. It
 * stores nothing itself.
 */
package consent

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Asks the user, before the location permission, whether the app may use the device's location.
 */
object ConsentDialog {
    fun show(activity: Activity, onChoice: (ConsentChoice) -> Unit) {
        // The dialog is built and shown at once, so the activity must be able to show a window
        // when this is called.
        AlertDialog.Builder(activity)
            .setTitle(R.string.consent_title)
            .setMessage(R.string.consent_message)
            .setPositiveButton(R.string.consent_accept) { _, _ -> onChoice(ConsentChoice.ACCEPT) }
            .setNegativeButton(R.string.consent_decline) { _, _ -> onChoice(ConsentChoice.DECLINE) }
            .setNeutralButton(R.string.consent_close) { _, _ -> onChoice(ConsentChoice.CLOSE) }
            .setOnCancelListener { onChoice(ConsentChoice.DISMISS) }
            .show()
    }
}

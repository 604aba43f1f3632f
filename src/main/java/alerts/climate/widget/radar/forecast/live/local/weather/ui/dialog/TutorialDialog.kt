/*
 * Shows an alert with the UV title and message resources and a single OK button that only closes
 * it. Each show() builds a new dialog.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Explains the UV index scale shown on the details card.
 */
class TutorialDialog(private val activity: Activity) {
    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.uv_tutorial_title)
            .setMessage(R.string.uv_tutorial_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

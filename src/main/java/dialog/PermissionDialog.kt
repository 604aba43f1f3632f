package dialog

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog

/**
 * Tells why the app needs the location before the system asks for it. With a callback the answer
 * is handed on; without one (the system no longer asks after repeated denials) accepting opens the
 * app's settings page, where the permission can still be granted.
 */
class PermissionDialog(
    private val activity: Activity,
    private val onResult: ((DialogResult) -> Unit)? = null
) {
    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.permission_location_title)
            .setMessage(R.string.permission_location_message)
            .setPositiveButton(R.string.permission_allow) { _, _ ->
                if (onResult != null) {
                    onResult.invoke(DialogResult.ACCEPT)
                } else {
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                    )
                }
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onResult?.invoke(DialogResult.DECLINE) }
            .setOnCancelListener { onResult?.invoke(DialogResult.DECLINE) }
            .show()
    }

    companion object {
        fun show(activity: Activity, onResult: (DialogResult) -> Unit) = PermissionDialog(activity, onResult).show()
    }
}

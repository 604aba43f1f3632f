/*
 * Opens the system share chooser with a plain-text message made of the app name, a newline and the
 * app's store listing link.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import android.app.Activity
import android.content.Intent
import alerts.climate.widget.radar.forecast.live.local.weather.R

object AppShare {

    fun shareApp(activity: Activity) {
        val shareBody = String.format(activity.getString(R.string.app_name)).toString() + " \n" +
                 "https://play.google.com/store/apps/details?id=alerts.climate.widget.radar.forecast.live.local.weather"
        // createChooser makes the system show an app picker every time rather than going straight
        // to a remembered default app.
        activity.startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, shareBody).setType("text/plain"),
                "Share app..."
            )
        )

    }
}

/*
 * Restarts the app: starts its launcher activity as the root of a new task, then ends this
 * process.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils.ext

import android.app.Activity
import android.content.Intent

fun Activity.restartApp() {
    val i = packageManager.getLaunchIntentForPackage(packageName)
    startActivity(Intent.makeRestartActivityTask(i?.component))
    Runtime.getRuntime().exit(0)
}

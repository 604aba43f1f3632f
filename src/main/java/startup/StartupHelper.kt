package startup

import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import android.content.Context

/**
 * Called after the main screen has been started from another screen: the calling screen closes.
 */
object StartupHelper {
    fun onMainActivityStarted(context: Context) {
        NavigationHelper.finishIfActivity(context)
    }
}

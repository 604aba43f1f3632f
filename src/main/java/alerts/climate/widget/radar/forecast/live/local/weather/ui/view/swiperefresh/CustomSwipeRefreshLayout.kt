/*
 * SwipeRefreshLayout with a call that turns the progress spinner off when the screen's reload
 * ends.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.view.swiperefresh

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh container whose screen ends the refresh with [finishRefreshing].
 */
class CustomSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    /**
     * Setting the state to false does not call the refresh listener.
     */
    fun finishRefreshing() {
        isRefreshing = false
    }
}

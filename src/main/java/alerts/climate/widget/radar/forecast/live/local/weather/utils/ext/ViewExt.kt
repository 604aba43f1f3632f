/*
 * Throttles taps on every view wired through setOnClickListenerGlobalWithProtect with one
 * file-level timestamp, so an accepted tap on one view blocks taps on all such views for the
 * window. An accepted tap records the elapsed-realtime clock and runs the callback. A main-thread
 * coroutine then clears the timestamp after the same window.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils.ext

import android.os.SystemClock
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shared by all protected views; 0 means no tap is being throttled.
 */
private var lastClickTime = 0L
private val scope = CoroutineScope(Dispatchers.Main)

fun View.setOnClickListenerGlobalWithProtect(
    qualificationTime: Long = 1000L, onClick: (View) -> Unit
) {
    this.setOnClickListener {
        handleClick(qualificationTime, onClick, this, it)
    }
}

// Ignores clicks on any protected view until qualificationTime has passed since the last accepted one
private fun handleClick(
    qualificationTime: Long,
    onClick: (View) -> Unit,
    view: View, clickedView: View
) {
    // With the default 1000 ms, a tap accepted at elapsed time 5000 makes a tap at 5400 return
    // here, since 400 < 1000.
    if (SystemClock.elapsedRealtime() - lastClickTime < qualificationTime) {
        return
    }
    lastClickTime = SystemClock.elapsedRealtime()
    onClick(view)
    scope.launch {
        delay(qualificationTime)
        lastClickTime = 0
    }
}

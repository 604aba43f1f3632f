/*
 * Sends named events to Firebase Analytics, each carrying a "time" parameter with the device's
 * local time formatted as day/month/year hours:minutes:seconds.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import android.annotation.SuppressLint
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.text.SimpleDateFormat
import java.util.Date

object Analytics {

    var enabled = false
    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    @SuppressLint("SimpleDateFormat")
    private fun currentTime(): String {
        // A new SimpleDateFormat is made on each call, so no formatter state is shared between
        // calls.
        return SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Date())
    }

    fun logEvent(eventName: String) {
        val bundle = Bundle().apply {
            putString("time", currentTime())
        }

        firebaseAnalytics.logEvent(eventName, bundle)
    }
}

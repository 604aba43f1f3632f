/*
 * Logs Firebase Analytics events, each tagged with the device's local date and time, and maps
 * feedback complaint text to fixed event names. Each sendEvent call launches its own coroutine on
 * the default dispatcher. The caller returns at once and gets no result or error back.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object EventUtil {
    private fun formatCurrentDateTime(): String {
        val currentDateTime = Date()
        // The pattern uses the device zone and locale, puts the day before the month and uses a
        // 24-hour clock.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        return dateFormat.format(currentDateTime)
    }

    @JvmStatic
    fun sendEvent(context: Context, eventName: String) {
        // A fresh scope with a SupervisorJob is made on every call. No reference to it is kept, so
        // the logging cannot be cancelled from outside.
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle().apply {
                putString("time", formatCurrentDateTime())
            }
            firebaseAnalytics.logEvent(eventName, bundle)
        }
    }

    fun sendComplaintFeedback(complaintStr: String, context: Context) {
        // The complaint must equal the localized string exactly. Branches are checked in order,
        // and text that matches none sends no event.
        when (complaintStr) {
            context.getString(R.string.weather_is_not_accurate) -> {
                sendEvent(context, "weather_not_accurate_feedback")
            }
            context.getString(R.string.incorrect_statistics) -> {
                sendEvent(context, "incorrect_statistics_feedback")
            }
            context.getString(R.string.cant_add_location) -> {
                sendEvent(context, "cannot_add_location_feedback")
            }
            context.getString(R.string.too_many_ads) -> {
                sendEvent(context, "much_adds_feedback")
            }
            context.getString(R.string.cant_see_hours) -> {
                sendEvent(context, "not_see_forecast_feedback")
            }
            else -> {
            }
        }
    }
}

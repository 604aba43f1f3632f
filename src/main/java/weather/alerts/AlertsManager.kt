/*
 * Keeps this device's alert registration and campaign analytics in step with a backend. saveToken
 * merges new values into the payload stored under "payload". When that payload is complete and
 * either differs from the copy stored under "payload_sent" or the terms flag is set, it registers
 * the device in the background. After a successful registration, that copy is stored as
 * "payload_sent" and the flag is cleared. The analytics methods each send one OPEN or RECEIVED
 * event on an IO coroutine and only print failures. One instance per process comes from
 * getOrCreate.
 */
package weather.alerts

import android.content.Context
import android.content.Intent
import app.alerts.AlertApi
import app.alerts.AlertSettings
import app.alerts.DeviceId
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import weather.alerts.models.Event
import weather.alerts.models.EventType
import weather.alerts.models.TokenSavePayload

class AlertsManager(
    context: Context,
) {
    private val eventSender = AlertApi()
    private val deviceInfo = DeviceId(context)
    val prefs = AlertSettings(context)

    companion object {
        private const val APP_ID = "WeatherTwo"

        @Volatile
        private var INSTANCE: AlertsManager? = null

        fun getOrCreate(context: Context): AlertsManager {
            // The first volatile read skips locking once the instance exists; the second check
            // inside the lock stops two threads that both saw null from building two instances.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    // The application context is kept so the long-lived instance never holds the
                    // caller's Activity or Service.
                    val instance = AlertsManager(context.applicationContext)
                    INSTANCE = instance
                    instance
                }
            }
        }
    }

    private fun getLanguage(): String = Locale.getDefault().language

    /**
     * Each call gets a fresh scope, so the returned Job is the only handle to the work.
     */
    private fun updateOrCreateUserAsync(tokenSavePayload: TokenSavePayload): Job =
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            try {
                val androidId = deviceInfo.getAndroidId()
                // Country, token, lat and lon must all be set, or this throws and the catch only
                // prints it, so nothing is sent.
                val payload = TokenSavePayload(
                    uid = androidId,
                    lang = getLanguage(),
                    country = tokenSavePayload.country!!,
                    token = tokenSavePayload.token!!,
                    lat = tokenSavePayload.lat!!,
                    lon = tokenSavePayload.lon!!,
                    APP_ID,
                    enabled = tokenSavePayload.enabled,
                )
                val isSuccessful = eventSender.registerUser(payload)
                if (isSuccessful) {
                    // Clearing the flag means later saveToken calls register again only when the
                    // payload differs from this sent copy.
                    prefs.setTermsAccepted(false)
                    prefs.savePayload(payload, "payload_sent")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    fun logAnalyticsOpen(intent: Intent) {
        // Only launch intents built by WeatherAlertsService carry this extra, so ordinary app
        // opens send no OPEN event.
        val isWeatherAlertsReceived = intent.getBooleanExtra("weather_alerts_received", false)
        if (isWeatherAlertsReceived) {
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                try {
                    val cid = intent.getStringExtra("weather_alerts_received_cid") ?: "unkwn"
                    val events = listOf(Event(campaignId = cid, type = EventType.OPEN.strRep))
                    eventSender.sendAnalytics(events)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun logAnalyticsReceived(campaignId: String): Job = CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
        try {
            val events = listOf(Event(campaignId = campaignId, type = EventType.RECEIVED.strRep))
            eventSender.sendAnalytics(events)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null argument keeps the stored value. For example, saveToken(token) from onNewToken
     * updates only the token and reuses the saved lat, lon and country.
     */
    fun saveToken(token: String? = null, lat: Double? = null, lon: Double? = null, country: String? = null) {
        val payload = prefs.loadPayload("payload")
        payload.uid = deviceInfo.getAndroidId()
        payload.lang = getLanguage()
        payload.appId = APP_ID
        payload.enabled = prefs.isWeatherAlertsEnabled()

        payload.let {
            it.uid = deviceInfo.getAndroidId()
            it.lang = getLanguage()
            it.appId = APP_ID
            it.enabled = prefs.isWeatherAlertsEnabled()
        }

        token?.let { payload.token = it }
        lat?.let { payload.lat = lat }
        lon?.let { payload.lon = lon }
        country?.let { payload.country = it }

        prefs.savePayload(payload, "payload")
        // Example: a complete payload equal to the last sent one, with the terms flag false, sends
        // no request.
        val lastSent = prefs.loadPayload("payload_sent")
        if (payload.isComplete() && (payload.isDifferentFrom(lastSent) || prefs.isTermsAccepted())) {
            updateOrCreateUserAsync(payload)
        }
    }

}

/*
 * Sends device registration and analytics events to an alerts HTTP service. Each method turns its
 * argument into JSON with Gson and sends it to a path under a base URL. The base URL comes from
 * the alerts.api.url system property, with a built-in fallback. Each call runs synchronously and
 * returns only whether the status was 2xx, so calls block the calling thread.
 */
package app.alerts

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import weather.alerts.models.AnalyticsPayload
import weather.alerts.models.Event
import weather.alerts.models.TokenSavePayload
import java.io.IOException

class AlertApi  {
    @Throws(IOException::class)
    fun registerUser(tokenSavePayload: TokenSavePayload): Boolean {
        // A new client is built on every call, so no connection pool or settings are shared
        // between calls.
        val client = OkHttpClient()
        val bodyMediaType = "application/json".toMediaType()
        val bodyStr = Gson().toJson(tokenSavePayload)
        val requestBody: RequestBody = bodyStr.toRequestBody(bodyMediaType)
        val request = Request.Builder()
            .url(System.getProperty("alerts.api.url", "http://203.0.113.10") + "/api/registerUser")
            .put(requestBody)
            .addHeader("Content-Type", "application/json")
            .build()

        // Network failures are thrown as IOException; use closes the response before the status
        // check is returned.
        return client.newCall(request).execute().use { it.isSuccessful }
    }
    @Throws(IOException::class)
    fun sendAnalytics(events: List<Event>): Boolean {
        // The events are wrapped in an AnalyticsPayload and sent by POST, while registerUser sends
        // its payload unwrapped by PUT.
        val tokenSavePayload = AnalyticsPayload(events)
        val client = OkHttpClient()
        val bodyMediaType = "application/json".toMediaType()
        val bodyStr = Gson().toJson(tokenSavePayload)
        val requestBody: RequestBody = bodyStr.toRequestBody(bodyMediaType)
        val request = Request.Builder()
            .url(System.getProperty("alerts.api.url", "http://203.0.113.10") + "/api/logAnalytics")
            .post(requestBody)
            .addHeader("Content-Type", "application/json")
            .build()

        return client.newCall(request).execute().use { it.isSuccessful }
    }

    companion object
}

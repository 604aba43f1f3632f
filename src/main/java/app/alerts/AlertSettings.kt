/*
 * Stores alert preferences in the private "alerts" SharedPreferences file. These are the terms
 * flag, the weather-alerts toggle and Gson-serialized TokenSavePayload objects under keys the
 * caller chooses. Writes use apply, so they finish in the background while the new values can be
 * read at once.
 */
package app.alerts

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import com.google.gson.Gson
import weather.alerts.models.TokenSavePayload

class AlertSettings(private val context: Context) {
    private val prefs = context.getSharedPreferences("alerts", Context.MODE_PRIVATE)
    private val editor = prefs.edit()

    /**
     * Below Android 13 notifications need no runtime permission, so this returns true; from
     * Android 13 on it reflects whether POST_NOTIFICATIONS is granted.
     */
    private fun hasNotificationPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    fun loadPayload(key: String): TokenSavePayload {
        // Any exception while reading or parsing, such as malformed JSON, returns a new default
        // TokenSavePayload instead of throwing.
        try {
            val json = prefs.getString(key, "")
            return Gson().fromJson(json, TokenSavePayload::class.java)
        } catch (e: Exception) {
            return TokenSavePayload()
        }
    }


    fun isTermsAccepted(): Boolean {
        return prefs.getBoolean("1.1",true)
    }


    fun setTermsAccepted(boolean: Boolean) {
        prefs.edit()?.putBoolean("1.1",boolean)?.apply()
    }


    fun isWeatherAlertsEnabled(): Boolean {
        // Until a value is stored, the toggle follows the current notification permission.
        return prefs.getBoolean("WEATHER_ALERTS", hasNotificationPermission())
    }

    fun setWeatherAlertsEnabled(boolean: Boolean) {
        prefs.edit()?.putBoolean("WEATHER_ALERTS", boolean)?.apply()
    }

    fun savePayload(payload: TokenSavePayload, key: String) {
        val json = Gson().toJson(payload)
        editor.putString(key, json)
        editor.apply()
    }

    companion object
}

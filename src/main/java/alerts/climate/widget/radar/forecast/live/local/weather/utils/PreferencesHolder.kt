/*
 * Opens the app-private SharedPreferences file named "prefs" and keeps it in a private field.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import android.content.Context
import android.content.SharedPreferences

class PreferencesHolder(context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
}

/*
 * Wraps one private SharedPreferences file that holds launch and onboarding flags, a
 * permission-click count, a feedback timestamp and a stored duration. Getters read the file on
 * demand and setters write with apply(), so nothing is cached in the object and separate instances
 * see the same values.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import android.content.Context

class LoadingIndicator (context: Context) {

    private val oneHourMillis: Long = 3600000L // 1 hour in milliseconds
    private val preferences = context.getSharedPreferences("storage_name_pref_urils", Context.MODE_PRIVATE)

    val firstLaunch: Boolean
        get() = preferences.getBoolean("key_is_this_first_launch", true)

    val permissionClickCount: Int
        get() = preferences.getInt("PERMISSION_CLICK_COUNT", 0)

    /**
     * Reads the current count and stores it plus one; apply() updates the in-memory copy at once,
     * so a following read already sees the new count.
     */
    fun incrementPermissionClickCount() {
        preferences?.edit()?.putInt("PERMISSION_CLICK_COUNT", permissionClickCount + 1)?.apply()
    }


    var showOnboard : Boolean
        get() = preferences.getBoolean("KEY_SHOW_ONBOARD", false)
        set(value) {
            preferences.edit().putBoolean("KEY_SHOW_ONBOARD", value).apply()
        }



    val timeChangeUtcData: Long
        get() = preferences.getLong("time_change_utc_data", -1)

    /**
     * Stores a duration, not a timestamp: startTime must be in currentTimeMillis units, e.g. start
     * 1000 and now 4000 stores 3000. Before any call the getter gives -1.
     */
    fun saveElapsedSince(startTime: Long) {
        val elapsedSince = System.currentTimeMillis() - startTime
        preferences.edit().putLong("time_change_utc_data", elapsedSince).apply()
    }



    var firstLaunchConnectionDialog: Boolean
        get() = preferences.getBoolean("KEY_FIRST_LAUNCH_CONNECTION_DIALOG", true)
        set(value) {
            preferences.edit().putBoolean("KEY_FIRST_LAUNCH_CONNECTION_DIALOG", value).apply()
        }

    var lastFeedbackTime: Long
        get() = preferences.getLong("key_time_last_feedback", 0)
        set(value) {
            preferences.edit().putLong("key_time_last_feedback", value).apply()
        }
}

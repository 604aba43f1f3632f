/*
 * Persists weather, horoscope, alarm and counter state in one private SharedPreferences file,
 * storing lists as Gson JSON strings and scalars as plain values. Each list getter reads and
 * parses the stored JSON anew, and each add method reads the list, appends one item and writes the
 * whole list back through the matching save method. Most reads and writes go through a nullable
 * preferences handle, so they fall back to defaults or do nothing when it is null; the launch
 * counter uses !! and throws instead. Update timing works as a pair: markUpdated records the
 * current time and isUpdateDue compares against it.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Horoscope
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily

import android.app.AlarmManager
import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

class PrefsUtils(context: Context) : SharedPreferences.OnSharedPreferenceChangeListener {

    private val prefsName = "weather_prefs"
    private val gson = Gson()
    /**
     * Opened once at construction; every getter and setter below shares this file, so keys must
     * stay distinct across them.
     */
    private val sharedPrefs: SharedPreferences? =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * Returns a new list parsed on every access; an unset key yields the empty-string default and
     * so an empty list. Changing the returned list persists nothing until it is passed to
     * saveAlarmIds.
     */
    val alarmIds: ArrayList<Int>
        get() {
            val json: String? = sharedPrefs?.getString(KEY_LIST_ALARM_ID, "")
            return if (json == "") ArrayList() else gson.fromJson(json, ListAlarmIdToken().type)
        }


    /**
     * Same read pattern as alarmIds, parsed with ListDailyToken so Gson builds Daily objects
     * rather than generic maps.
     */
    val dailyList: ArrayList<Daily>
        get() {
            val json: String? = sharedPrefs?.getString(KEY_LIST_DAILY, "")
            return if (json == "") ArrayList() else gson.fromJson(json, ListDailyToken().type)
        }


    val horoscopeAlarmIds: ArrayList<Int>
        get() {
            val json: String? = sharedPrefs?.getString(KEY_LIST_HOROSCOPE_ALARM_ID, "")
            return if (json == "") ArrayList() else gson.fromJson(json, ListHoroscopeAlarmIdToken().type)
        }

    /**
     * Defaults to -2 both when the key is unset and when the preferences handle is null.
     */
    val showPremCount: Int
        get() = sharedPrefs?.getInt(KEY_COUNT_SHOW_PREM, -2) ?: -2

    /**
     * Four hours in milliseconds: 3,600,000 × 4 = 14,400,000, the threshold used by isUpdateDue.
     */
    private val updateInterval: Long = AlarmManager.INTERVAL_HOUR * 4

    val horoscopes: ArrayList<Horoscope>
        get() {
            val json: String? = sharedPrefs?.getString(KEY_LIST_HOROSCOPE, "")
            return if (json == "") ArrayList() else gson.fromJson(json, ListHoroscopesToken().type)
        }

    /**
     * True both when the key was never written and when the preferences handle is null.
     */
    val isHoroscopeNotificationShown: Boolean
        get() = sharedPrefs?.getBoolean(KEY_HOROSCOPE_NOTIFICATION_SHOW, true) ?: true


    /**
     * Returns true when the key was never written, but false when the preferences handle is null.
     */
    val isNeedCallXiaomiPermission: Boolean
        get() = sharedPrefs?.getBoolean(KEY_IS_NEED_CALL_XIAOMI_PERMISSION, true) ?: false


    /**
     * Throws if the preferences handle is null, unlike most getters; reads 0 before the first
     * increment.
     */
    val appLaunchCount: Int
        get() = sharedPrefs!!.getInt(KEY_APP_LAUNCH_COUNT, 0)

    /**
     * Reads 0 when no time was stored, which makes the first isUpdateDue check true.
     */
    private fun getLastUpdate(): Long = sharedPrefs?.getLong(KEY_LAST_UPDATE_WIDGET, 0L) ?: 0L

    /**
     * Reads the idApi value written by saveSelectedZodiac and maps it back through Zodiac.fromId,
     * using id 1 when nothing is saved.
     */
    val selectedZodiac: Zodiac
        get() = Zodiac.fromId(sharedPrefs?.getInt(KEY_SELECTED_ZODIAC, 1) ?: 1)

    /**
     * Counts calls and returns true on every third one, starting with the first: the stored value
     * begins at -1, each call writes i + 1 and rereads it, so successive calls see 0, 1, 2, 3 and
     * return true, false, false, true. The reread sees the new value because apply updates the
     * in-memory preferences at once. With a null handle i stays -1 and -1 % 3 is -1, so the result
     * is false.
     */
    fun shouldShowSaleDialog(): Boolean {
        var i = sharedPrefs?.getInt(KEY_SHOW_SALE_DIALOG, -1) ?: -1
        sharedPrefs?.edit()?.putInt(KEY_SHOW_SALE_DIALOG, i + 1)?.apply()
        i = sharedPrefs?.getInt(KEY_SHOW_SALE_DIALOG, -1) ?: -1
        return (i % 3 == 0)
    }

    fun setNeedCallXiaomiPermission(value: Boolean) {
        sharedPrefs?.edit()?.putBoolean(KEY_IS_NEED_CALL_XIAOMI_PERMISSION, value)?.apply()
    }


    fun setHoroscopeNotificationShown(value: Boolean) {
        sharedPrefs?.edit()?.putBoolean(KEY_HOROSCOPE_NOTIFICATION_SHOW, value)?.apply()
    }

    fun saveDailyList(value: ArrayList<Daily>) {
        val json = gson.toJson(value)
        sharedPrefs?.edit()?.putString(KEY_LIST_DAILY, json)?.apply()
    }

    fun saveAlarmIds(value: ArrayList<Int>) {
        val json = gson.toJson(value)
        sharedPrefs?.edit()?.putString(KEY_LIST_ALARM_ID, json)?.apply()
    }

    fun saveHoroscopeAlarmIds(value: ArrayList<Int>) {
        val json = gson.toJson(value)
        sharedPrefs?.edit()?.putString(KEY_LIST_HOROSCOPE_ALARM_ID, json)?.apply()
    }

    fun saveHoroscopes(value: ArrayList<Horoscope>) {
        val json = gson.toJson(value)
        sharedPrefs?.edit()?.putString(KEY_LIST_HOROSCOPE, json)?.apply()
    }

    fun saveSelectedZodiac(value: Zodiac) {
        sharedPrefs?.edit()?.putInt(KEY_SELECTED_ZODIAC, value.idApi)?.apply()
    }

    /**
     * Due when more than four hours have passed since markUpdated; with no stored time the
     * difference is the whole current epoch time, so the check is due.
     */
    fun isUpdateDue(): Boolean {
        val now = System.currentTimeMillis()
        return now - getLastUpdate() > updateInterval
    }

    fun setShowPremCount(value: Int) {
        sharedPrefs?.edit()?.putInt(KEY_COUNT_SHOW_PREM, value)?.apply()
    }

    fun markUpdated() {
        setLastUpdate(System.currentTimeMillis())
    }

    /**
     * Scans the whole list and keeps the last Daily whose time equals the argument; if none match,
     * the first Daily is returned instead. An empty list makes dailyList[0] throw, and that or any
     * other failure is caught and turned into null.
     */
    fun findDailyByTime(time: Int?): Daily? {
        return try {
            // Each reference to dailyList parses the stored JSON again, so this line and the loop
            // below work on separate copies.
            var maxDaily = dailyList[0]
            dailyList.forEach {
                if (it.time == time) {
                    maxDaily = it
                }
            }
            maxDaily
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Stores an empty JSON array rather than removing the key, so alarmIds then parses to an empty
     * list.
     */
    fun clearAlarmIds() {
        saveAlarmIds(ArrayList())
    }

    /**
     * alarmIds hands back a fresh copy, so the new id is kept only because the same list is saved
     * inside apply; duplicates are not checked.
     */
    fun addAlarmId(value: Int) {
        alarmIds.apply {
            add(value)
            saveAlarmIds(this)
        }
    }

    fun addHoroscopeAlarmId(value: Int) {
        horoscopeAlarmIds.apply {
            add(value)
            saveHoroscopeAlarmIds(this)
        }
    }

    fun clearDaily() {
        saveDailyList(ArrayList())
    }

    fun addHoroscope(horoscope: Horoscope) {
        horoscopes.apply {
            add(horoscope)
            saveHoroscopes(this)
        }
    }

    fun addDaily(daily: Daily) {
        dailyList.apply {
            add(daily)
            saveDailyList(this)
        }
    }

    /**
     * Reads the current count, adds one and writes it back; throws if the preferences handle is
     * null.
     */
    fun incrementAppLaunchCount() {
        val count = appLaunchCount + 1
        val editor = sharedPrefs!!.edit()
        editor.putInt(KEY_APP_LAUNCH_COUNT, count).apply()
        editor.apply()
    }

    private fun setLastUpdate(value: Long) {
        sharedPrefs?.edit()?.putLong(KEY_LAST_UPDATE_WIDGET, value)?.apply()
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
    }

    companion object {

        /**
         * The only public key; the other keys stay private and carry a package-name prefix joined
         * directly to the key name.
         */
        const val KEY_APP_LAUNCH_COUNT = "KEY_APP_LAUNCH_COUNT"

        private const val KEY_LAST_UPDATE_WIDGET =
            "alerts.climate.widget.radar.forecast.live.local.weatherLAST_UPDATE_WIDGET"
        private const val KEY_LIST_HOROSCOPE =
            "alerts.climate.widget.radar.forecast.live.local.weatherLIST_HOROSCOPE"
        private const val KEY_IS_NEED_CALL_XIAOMI_PERMISSION =
            "alerts.climate.widget.radar.forecast.live.local.weatherIS_NEED_CALL_XIAOMI_PERMISSION"
        private const val KEY_SELECTED_ZODIAC =
            "alerts.climate.widget.radar.forecast.live.local.weatherSELECTED_ZODIAC"
        private const val KEY_COUNT_SHOW_PREM =
            "alerts.climate.widget.radar.forecast.live.local.weatherCOUNT_SHOW_PREM"
        private const val KEY_HOROSCOPE_NOTIFICATION_SHOW =
            "alerts.climate.widget.radar.forecast.live.local.weatherHOROSCOPE_NOTIFICATION_SHOW"
        private const val KEY_LIST_ALARM_ID =
            "alerts.climate.widget.radar.forecast.live.local.weatherLIST_ALARM_ID"
        private const val KEY_LIST_DAILY =
            "alerts.climate.widget.radar.forecast.live.local.weatherLIST_DAILY"
        private const val KEY_LIST_HOROSCOPE_ALARM_ID =
            "alerts.climate.widget.radar.forecast.live.local.weatherLIST_HOROSCOPE_ALARM_ID"
        private const val KEY_SHOW_SALE_DIALOG =
            "alerts.climate.widget.radar.forecast.live.local.weatherSHOW_SALE_DIALOG"
    }
}

/*
 * Supplies horoscope readings for a zodiac sign, using a stored record when it exists and fetching
 * from the remote client otherwise. getHoroscope looks up a record keyed by sign, language code
 * and current year; when none exists, or it is a default one, it fetches all four periods, inserts
 * them into the database and returns them. Otherwise checkUpdateHoroscope compares each stored
 * period's uid with the id for the current day, week, month and year, and refetches only the
 * periods that differ. getIdPeriod is the shared key format for both the lookup and that
 * comparison, and getHoroscopeWithScope wraps the whole flow in a background coroutine that
 * reports back on the main thread.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.api.horoscope.HoroscopeClient
import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.AppSettings

class HoroscopeRepository(val context: Context) {

    private val periodCalculator by lazy {
        DateHelper()
    }

    /**
     * The !! throws a NullPointerException on first access if the application instance or its
     * database is null.
     */
    private val database by lazy {
        WeatherFlow.instance?.database!!.getHoroscopeDao()
    }

    private val api by lazy { HoroscopeClient() }

    private val userSettings by lazy {
        AppSettings.getInstance(
            context
        )
    }

    /**
     * Read once per repository instance, so a language change made later is not seen here; falls
     * back to "en" when settings or the language is null.
     */
    private val languageCode by lazy { userSettings?.language?.code ?: "en" }

    companion object {
        /**
         * Plain concatenation with no separator: sign id "X", language "en" and period "12" give
         * "Xen12".
         */
        fun getIdPeriod(zodiac: Zodiac, languageCode: String, id: String) =
            "${zodiac.idApi}$languageCode$id"
    }

    private fun isSamePeriod(
        horoscopePeriodModel: HoroscopePeriod?,
        zodiac: Zodiac,
        period: String
    ): Boolean {
        logD { "horoscopePeriodModel?.uid ${horoscopePeriodModel?.getUid()}" }
        logD { "getIdPeriod(zodiac, selectedLanguageCode, period) ${getIdPeriod(zodiac, languageCode, period)}" }
        // A null stored period compares a null uid with a non-null id, so it counts as stale and
        // gets refetched.
        return horoscopePeriodModel?.getUid() == getIdPeriod(
            zodiac, languageCode, period
        )
    }

    /**
     * Period slots are fixed by index: 0 is day, 1 week, 2 month, 3 year. The horoscope is
     * modified in place and the same object is returned.
     */
    private suspend fun checkUpdateHoroscope(horoscope: Horoscope): Horoscope {
        val currentTimeStamp = System.currentTimeMillis()
        val dayPeriod = periodCalculator.formatDayOfYear(currentTimeStamp)
        val weekPeriod = periodCalculator.formatWeekOfYear(currentTimeStamp)
        val montPeriod = periodCalculator.formatMonth(currentTimeStamp)
        val yearPeriod = periodCalculator.formatYear(currentTimeStamp)
        logD { "dayPeriod $dayPeriod" }
        logD { "weekPeriod $weekPeriod" }
        logD { "montPeriod $montPeriod" }
        logD { "yearPeriod $yearPeriod" }

        val checkDay = isSamePeriod(horoscope.getPeriod(0), horoscope.zodiacSign, dayPeriod)
        val checkWeek = isSamePeriod(horoscope.getPeriod(1), horoscope.zodiacSign, weekPeriod)
        val checkMont = isSamePeriod(horoscope.getPeriod(2), horoscope.zodiacSign, montPeriod)
        val checkYear = isSamePeriod(horoscope.getPeriod(3), horoscope.zodiacSign, yearPeriod)

        logD { "checkDay $checkDay" }
        logD { "checkWeek $checkWeek" }
        logD { "checkMont $checkMont" }
        logD { "checkYear $checkYear" }

        // Only the daily request is given an explicit date, and its stored label is that formatted
        // date rather than the day period string used in its id.
        if (!checkDay) {
            val idPeriod = getIdPeriod(horoscope.zodiacSign, languageCode, dayPeriod)
            val apiResult = api.getDailyHoroscope(
                horoscope.zodiacSign,
                languageCode,
                periodCalculator.formatDate(currentTimeStamp)
            )
            val horoscopePeriodModel =
                HoroscopePeriod(idPeriod, apiResult, currentTimeStamp, periodCalculator.formatDate(currentTimeStamp))
            horoscope.replacePeriod(0, horoscopePeriodModel)
        }
        // Each period is checked and refetched on its own, so a new week can trigger one request
        // while the day, month and year stay cached.
        if (!checkWeek) {
            val idPeriod = getIdPeriod(horoscope.zodiacSign, languageCode, weekPeriod)
            val apiResultWeek = api.getWeeklyHoroscope(
                horoscope.zodiacSign,
                languageCode
            )
            val horoscopePeriodModel =
                HoroscopePeriod(idPeriod, apiResultWeek, currentTimeStamp, weekPeriod)
            horoscope.replacePeriod(1, horoscopePeriodModel)
        }
        if (!checkMont) {
            val idPeriod = getIdPeriod(horoscope.zodiacSign, languageCode, montPeriod)
            val apiResultMonth = api.getMonthlyHoroscope(
                horoscope.zodiacSign,
                languageCode
            )
            val horoscopePeriodModel =
                HoroscopePeriod(idPeriod, apiResultMonth, currentTimeStamp, montPeriod)
            horoscope.replacePeriod(2, horoscopePeriodModel)
        }
        if (!checkYear) {
            val idPeriod = getIdPeriod(horoscope.zodiacSign, languageCode, yearPeriod)
            val apiResultYear = api.getYearlyHoroscope(
                horoscope.zodiacSign,
                languageCode
            )

            val horoscopePeriodModel =
                HoroscopePeriod(idPeriod, apiResultYear, currentTimeStamp, yearPeriod)

            horoscope.replacePeriod(3, horoscopePeriodModel)
        }

        return horoscope
    }

    private suspend fun getHoroscopeApi(zodiac: Zodiac): Horoscope {
        logD { "getHoroscopeApi  $zodiac" }
        // Despite the name, this holds the value from getTodayDate; it is passed to the daily
        // request and stored as dayResult.
        val currentTimeStamp = periodCalculator.getTodayDate()
        val dayLy = api.getDailyHoroscope(zodiac, languageCode, currentTimeStamp)
        logD { "getHoroscopeApi day  $dayLy" }
        val weekly = api.getWeeklyHoroscope(zodiac, languageCode)
        logD { "getHoroscopeApi week  $weekly" }
        val monthly = api.getMonthlyHoroscope(zodiac, languageCode)
        logD { "getHoroscopeApi month  $monthly" }
        val yearly = api.getYearlyHoroscope(zodiac, languageCode)
        logD { "getHoroscopeApi year  $yearly" }
        return Horoscope(
            horoscopeResponseDayId = zodiac.idApi,
            dayResult = currentTimeStamp,
            horoscopeResponseDay = dayLy,
            horoscopeResponseWeek = weekly,
            horoscopeResponseMonth = monthly,
            horoscopeResponseYear = yearly
        )
    }

    private fun saveAPIResult(horoscope: Horoscope) {
        database.insert(horoscope)
    }

    suspend fun getHoroscope(zodiac: Zodiac): Horoscope {
        logD { "getHoroscope zodiac $zodiac" }
        val currentTimeStamp = System.currentTimeMillis()
        // The record is looked up by the yearly period id, so one stored under a different year or
        // language code is not found here.
        val idTodayYearly = getIdPeriod(zodiac, languageCode, periodCalculator.formatYear(currentTimeStamp))
        val horoscopeDb = database.getHoroscope(idTodayYearly)
        logD { "horoscope database $horoscopeDb" }
        // A default record is handled like a missing one: everything is fetched again and
        // inserted.
        if (horoscopeDb == null || horoscopeDb.isDefault()) {
            val horoscopeApi =
                getHoroscopeApi(zodiac)
            logD { "horoscopeAPi res  $horoscopeApi" }
            saveAPIResult(horoscopeApi)
            return horoscopeApi
        }

        // Stale periods are replaced in memory only; this path makes no database call.
        val horoscopeReturn = checkUpdateHoroscope(horoscopeDb)

        return horoscopeReturn
    }

    fun getHoroscopeWithScope(zodiac: Zodiac, result: (Horoscope) -> Unit) {
        // This outer runCatching covers only building and launching the coroutine; failures inside
        // getHoroscope are caught by the inner runCatching, and in that case result is never
        // called.
        runCatching {
        logD { "getHoroscopeWithScope zodiac $zodiac" }
       // Each call creates a new scope that nothing here cancels.
       CoroutineScope(Dispatchers.Default).launch {
            val horoscope = runCatching { getHoroscope(zodiac) }.getOrElse {
                logD { "getHoroscopeWithScope failed $it" }
                return@launch
            }
            // The callback runs on the main thread, so it may update the UI directly.
            withContext(Dispatchers.Main) {
                result(horoscope)
            }
        } }

    }
}

/**
 * The message lambda is always evaluated, because Log.d is called with its result on every call.
 */
private fun logD(message: () -> String) = Log.d("HoroscopeRepository", message())

/*
 * Holds one zodiac sign's horoscope as a list of four periods in day, week, month, year order,
 * each matched by index to a title in getTitleResId. The secondary constructor builds that list
 * from four responses. It derives each period's uid from the sign, the language and the current
 * date part through HoroscopeRepository, and uses the year uid as the horoscope's own uid. Callers
 * then read periods by index, count those that have a uid, or swap one out with replacePeriod.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.content.Context
import app.horoscope.HoroscopeResponse
import java.util.Locale

data class Horoscope(
    private var uid: String = "0",
    private var zodiacId: Int = 1,
    private var timeResponse: Long = 0,
    private var languageCode: String = "en",
    private var periodList: List<HoroscopePeriod>? = null
) {

    /**
     * Set from zodiacId once at construction and again by setZodiac. zodiacSign ignores it and
     * rebuilds the sign from zodiacId on each read.
     */
    private var zodiac: Zodiac = Zodiac.fromId(zodiacId)
    /**
     * Null when there is no list; an index outside the list throws.
     */
    fun getPeriod(periodId: Int) = periodList?.get(periodId)
    fun getPeriodList(): List<HoroscopePeriod>? = periodList
    fun getTimeResponse(): Long = timeResponse
    fun getUid(): String = uid
    fun getZodiacId(): Int = zodiacId
    val zodiacSign: Zodiac get() = Zodiac.fromId(zodiacId)
    fun getLanguageCode(): String = languageCode
    fun getTitleResId(periodId: Int): Int? {
        return when (periodId) {
            0 -> R.string.day
            1 -> R.string.week
            2 -> R.string.month
            3 -> R.string.year
            else -> null
        }
    }

    // "0" is the uid of the placeholder horoscope
    fun isDefault(): Boolean = uid == "0"
    fun setZodiac(value: Zodiac) {
        zodiac = value
        zodiacId = value.idApi
    }

    /**
     * Null when there is no list; otherwise the number of periods whose uid is set.
     */
    fun countValidPeriods(): Int? = periodList?.filter { !it.isUidMissing }?.size

    /**
     * Joins the horoscope caption and the period title, lowercased by the default locale, with a
     * space.
     */
    fun getHeaderTitle(periodId: Int, context: Context): String {
        val captionHoroscope = context.getString(R.string.horoscope_cap)
        return captionHoroscope + " " + getTitleResId(periodId)?.let { context.getString(it) }
            ?.lowercase(Locale.getDefault())
    }

    override fun toString(): String {
        return "Horoscope(uid='$uid', zodiacId=$zodiacId, timeResponse=$timeResponse, " +
                "languageCode='$languageCode', periodList=$periodList)"
    }

    /**
     * Starts from the primary constructor's defaults, then overwrites every field below.
     */
    constructor(
        horoscopeResponseDayId: Int,
        dayResult: String,
        horoscopeResponseDay: HoroscopeResponse,
        horoscopeResponseWeek: HoroscopeResponse,
        horoscopeResponseMonth: HoroscopeResponse,
        horoscopeResponseYear: HoroscopeResponse
    ) : this() {
        // calendar
        val helper = DateHelper()
        val zodiac = Zodiac.fromId(horoscopeResponseDayId)
        // One timestamp feeds all four ids and every period, so the date parts they use agree with
        // each other.
        val time = System.currentTimeMillis()
        val languageCode = horoscopeResponseDay.languageCode.toString()

        val weekUid = HoroscopeRepository.getIdPeriod(
            zodiac = zodiac,
            languageCode = languageCode,
            id = helper.formatWeekOfYear(time)
        )
        val monthUid = HoroscopeRepository.getIdPeriod(
            zodiac = zodiac,
            languageCode = languageCode,
            id = helper.formatMonth(time)
        )
        val yearUid = HoroscopeRepository.getIdPeriod(
            zodiac = zodiac,
            languageCode = languageCode,
            id = helper.formatYear(time)
        )
        val dayUid = HoroscopeRepository.getIdPeriod(
            zodiac = zodiac,
            languageCode = languageCode,
            id = helper.formatDayOfYear(time)
        )
        // The year period's uid also serves as the horoscope's uid.
        this.uid = yearUid
        zodiacId = zodiac.idApi
        timeResponse = time
        this.languageCode = horoscopeResponseDay.languageCode.toString()
        // This order must match getTitleResId: index 0 is the day and index 3 the year.
        periodList = mutableListOf(
            HoroscopePeriod(
                uid = dayUid,
                horoscopeResponse = horoscopeResponseDay,
                timeResponse = timeResponse,
                dayResponse = dayResult
            ),
            HoroscopePeriod(
                uid = weekUid,
                horoscopeResponse = horoscopeResponseWeek,
                timeResponse = timeResponse,
                dayResponse = dayResult
            ),
            HoroscopePeriod(
                uid = monthUid,
                horoscopeResponse = horoscopeResponseMonth,
                timeResponse = timeResponse,
                dayResponse = dayResult
            ),
            HoroscopePeriod(
                uid = yearUid,
                horoscopeResponse = horoscopeResponseYear,
                timeResponse = timeResponse,
                dayResponse = dayResult
            )
        )
    }

    /**
     * Copies the list with the entry at periodId swapped in. An index out of range leaves the copy
     * unchanged, and a null list becomes an empty one.
     */
    fun replacePeriod(periodId: Int, horoscopePeriodModelParam: HoroscopePeriod) {
        val newList = mutableListOf<HoroscopePeriod>()
        periodList?.forEachIndexed { index, horoscopePeriodModel ->
            if (index == periodId)
                newList.add(horoscopePeriodModelParam)
            else
                newList.add(horoscopePeriodModel)
        }
        periodList = newList
    }
}

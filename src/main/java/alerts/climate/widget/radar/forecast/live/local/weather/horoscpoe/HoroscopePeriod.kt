/*
 * Holds one period of a horoscope: its uid, its sign, the day text it was fetched for and five
 * topic texts. The secondary constructor fills these from a response by picking a single
 * prediction. descriptions exposes the five texts by position, in the same order as the titles in
 * getTitleResId.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe

import alerts.climate.widget.radar.forecast.live.local.weather.R
import app.horoscope.HoroscopeResponse

data class HoroscopePeriod(
    private var uid: String? = null,
    private var sign: String? = null,
    private var timeResponse: Long = 0,
    private var dayResponse: String? = null,
    private var personalDescription: String? = null,
    private var healthDescription: String? = null,
    private var professionDescription: String? = null,
    private var emotionsDescription: String? = null,
    private var travelDescription: String? = null
) {

    /**
     * Positions 0 to 4 match the order of descriptions, so the same index gives a title and its
     * text.
     */
    fun getTitleResId(periodId: Int): Int? {
        return when (periodId) {
            0 -> R.string.personal
            1 -> R.string.health
            2 -> R.string.profession
            3 -> R.string.emotions
            4 -> R.string.travel
            else -> null
        }
    }

    fun getUid(): String? = uid

    fun getPersonalDescription(): String? = personalDescription

    val isUidMissing: Boolean
        get() = uid == null

    /**
     * Rebuilt on every read, so it reflects the current fields; its size is always 5.
     */
    private val descriptions: List<String?>
        get() = listOf(
            personalDescription,
            healthDescription,
            professionDescription,
            emotionsDescription,
            travelDescription
        )
    val descriptionCount: Int
        get() = descriptions.size

    /**
     * Positions outside 0 to 4 throw, and a missing text returns null.
     */
    fun getDescription(position: Int): String? {
        return descriptions[position]
    }


    /**
     * Parses dayResponse as "d-m-y" on every read. It is null when there is no dayResponse.
     */
    val dayResponseTime: Long?
        get() = dayResponse?.let { DateHelper().parseTimeMillis(it) }

    override fun toString(): String {
        return "HoroscopePeriodModel(" +
                "uid=$uid," +
                " sign=$sign," +
                " timeResponse=$timeResponse," +
                " dayResponse=$dayResponse," +
                " descriptionPersonal=$personalDescription," +
                " descriptionHealth=$healthDescription," +
                " descriptionProfession=$professionDescription," +
                " descriptionEmotions=$emotionsDescription," +
                " descriptionTravel=$travelDescription)"
    }

    /**
     * dayResponse is stored as given and is parsed only when dayResponseTime is read.
     */
    constructor(
        uid: String, horoscopeResponse: HoroscopeResponse, timeResponse: Long, dayResponse: String
    ) : this() {
        this.uid = uid
        sign = horoscopeResponse.data?.sign
        this.timeResponse = timeResponse
        // first prediction that has a personal text
        val prediction = listOf(
            horoscopeResponse.data?.prediction,
            horoscopeResponse.data?.predictionMonth,
            horoscopeResponse.data?.predictionWeek,
            horoscopeResponse.data?.predictionYear
        ).firstOrNull { it?.personal != null }

        // All five texts come from the one prediction found above, checked in the order day,
        // month, week, year. When none has a personal text, all five stay null.
        this.personalDescription = prediction?.personal
        this.healthDescription = prediction?.health
        this.professionDescription = prediction?.profession
        this.emotionsDescription = prediction?.emotions
        this.travelDescription = prediction?.travel
        this.dayResponse = dayResponse
    }
}

/*
 * Lists the twelve zodiac signs, each tying an API id and name to its date period and to its
 * string and drawable resources. The companion maps ids back to signs and reads or writes the
 * user's chosen sign through PrefsUtils. isSelected compares a sign against that stored choice.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import android.content.Context

enum class Zodiac(
    val idApi: Int,
    val calendar: ZodiacPeriod,
    val nameRes: Int,
    val iconRes: Int,
    val apiName: String
) {
    ARIES(1, ZodiacPeriod.aries(), R.string.zodiac_1, R.drawable.zodiac_1, "Aries"),
    TAURUS(2, ZodiacPeriod.taurus(), R.string.zodiac_2, R.drawable.zodiac_2, "Taurus"),
    GEMINI(3, ZodiacPeriod.gemini(), R.string.zodiac_3, R.drawable.zodiac_3, "Gemini"),
    CANCER(4, ZodiacPeriod.cancer(), R.string.zodiac_4, R.drawable.zodiac_4, "Cancer"),
    LEO(5, ZodiacPeriod.leo(), R.string.zodiac_5, R.drawable.zodiac_5, "Leo"),
    VIRGO(6, ZodiacPeriod.virgo(), R.string.zodiac_6, R.drawable.zodiac_6, "Virgo"),
    LIBRA(7, ZodiacPeriod.libra(), R.string.zodiac_7, R.drawable.zodiac_7, "Libra"),
    SCORPIO(8, ZodiacPeriod.scorpio(), R.string.zodiac_8, R.drawable.zodiac_8, "Scorpio"),
    SAGITTARIUS(9, ZodiacPeriod.sagittarius(), R.string.zodiac_9, R.drawable.zodiac_9, "Sagittarius"),
    CAPRICORN(10, ZodiacPeriod.capricorn(), R.string.zodiac_10, R.drawable.zodiac_10, "Capricorn"),
    AQUARIUS(11, ZodiacPeriod.aquarius(), R.string.zodiac_11, R.drawable.zodiac_11, "Aquarius"),
    PISCES(12, ZodiacPeriod.pisces(), R.string.zodiac_12, R.drawable.zodiac_12, "Pisces");

    fun isSelected(context: Context): Boolean {
        return this == getCurrent(context)
    }

    companion object {
        /**
         * Built once from values(); ids 1 to 12 are unique, so each key maps to exactly one sign.
         */
        private val byId = values().associateBy { obj: Zodiac -> obj.idApi }
        private val byApiName = values().associateBy { obj: Zodiac -> obj.apiName }

        /**
         * Unknown ids fall back to ARIES, so fromId(13) and fromId(0) both return ARIES rather
         * than failing.
         */
        fun fromId(id: Int): Zodiac {
            val zodiac = byId[id]
            return zodiac ?: ARIES
        }

        /**
         * Builds a new PrefsUtils on every call instead of caching the sign, so a value saved by
         * setCurrent is read back here.
         */
        fun getCurrent(context: Context): Zodiac {
            return PrefsUtils(context).selectedZodiac
        }


        fun setCurrent(context: Context, zodiac: Zodiac) {
            PrefsUtils(context).saveSelectedZodiac(zodiac)
        }
    }

}

/*
 * Holds a sign's start and end as month and day numbers, with months counted from 1. dateText
 * formats them as a short range using the default locale's month abbreviations.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe

import java.io.Serializable
import java.text.DateFormatSymbols

class ZodiacPeriod(val startMonth: Int, val startDay: Int, val endMonth: Int, val endDay: Int) : Serializable {

    val dateText: String
        get() {
            // Months are 1-based, so month 3 reads shortMonths[2]. In English, aries() gives "Mar
            // 21-Apr 19" and capricorn() crosses the year as "Dec 21-Jan 19".
            val start = DateFormatSymbols().shortMonths[startMonth - 1]
            val end = DateFormatSymbols().shortMonths[endMonth - 1]
            return "$start $startDay-$end $endDay"
        }

    companion object {
        fun aries() = ZodiacPeriod(3, 21, 4, 19)
        fun taurus() = ZodiacPeriod(4, 19, 5, 20)
        fun gemini() = ZodiacPeriod(5, 20, 6, 21)
        fun cancer() = ZodiacPeriod(6, 21, 7, 22)
        fun leo() = ZodiacPeriod(7, 22, 8, 22)
        fun virgo() = ZodiacPeriod(8, 22, 9, 22)
        fun libra() = ZodiacPeriod(9, 22, 10, 23)
        fun scorpio() = ZodiacPeriod(10, 23, 11, 22)
        fun sagittarius() = ZodiacPeriod(11, 22, 12, 21)
        fun capricorn() = ZodiacPeriod(12, 21, 1, 19)
        fun aquarius() = ZodiacPeriod(1, 19, 2, 18)
        fun pisces() = ZodiacPeriod(2, 18, 3, 21)
    }

}

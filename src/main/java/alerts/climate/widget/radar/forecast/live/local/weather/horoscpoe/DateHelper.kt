/*
 * Turns millisecond timestamps into zero-padded day, month and year strings, and parses "d-m-y"
 * text back into milliseconds. Most methods reuse one Calendar field, setting its time and then
 * reading a field, so calls on one instance must not overlap. Only formatWeekOfYear uses a fresh
 * Calendar.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe

import java.util.Calendar

internal class DateHelper {

    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Expects "d-m-y", as formatDate writes it. Fewer than three parts throws, and parts that are not numbers fall back to
     * 1. Time of day stays whatever the calendar last held.
     */
    private fun parseCalendar(dayResult: String): Calendar {
        val arrayList = dayResult.split("-")

        var d = arrayList[0]
        var m = arrayList[1]
        val y = arrayList[2]

        d.replace("0", "")

        m.replace("0", "")

        // toIntOrNull already drops leading zeros, so "05" gives 5.
        val day = d.toIntOrNull() ?: 1
        val month = m.toIntOrNull() ?: 1
        val year = y.toIntOrNull() ?: 1

        calendar.set(Calendar.YEAR, year)
        // Calendar months count from 0, so a text month of 3 is set as 2.
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day)

        return calendar
    }

    fun getTodayDate(): String {
        return formatDate(System.currentTimeMillis())
    }

    fun formatDay(time: Long): String {
        calendar.timeInMillis = time
        var day = calendar.get(Calendar.DAY_OF_MONTH).toString()
        if (day.length < 2) {
            day = "0$day"
        }
        return day
    }

    /**
     * Pads only to two digits: day 5 gives "05", while day 123 stays "123".
     */
    fun formatDayOfYear(time: Long): String {
        calendar.timeInMillis = time
        var day = calendar.get(Calendar.DAY_OF_YEAR).toString()
        if (day.length < 2) day = "0$day"
        return day
    }

    fun formatMonth(time: Long): String {
        calendar.timeInMillis = time
        var month = (calendar.get(Calendar.MONTH) + 1).toString()
        if (month.length < 2) month = "0$month"
        return month
    }

    /**
     * Not padded, unlike the other parts, so week 7 gives "7".
     */
    fun formatWeekOfYear(time: Long): String {
        val c = Calendar.getInstance()
        c.timeInMillis = time
        val weekOfYear = c.get(Calendar.WEEK_OF_YEAR)
        return weekOfYear.toString()
    }

    fun formatYear(time: Long): String {
        calendar.timeInMillis = time
        return calendar.get(Calendar.YEAR).toString()
    }

    /**
     * Each part resets the shared calendar to the same time. A day 5 in month 3 gives "05-03-"
     * followed by the year.
     */
    fun formatDate(time: Long): String {
        return "${formatDay(time)}-${formatMonth(time)}-${formatYear(time)}"
    }

    fun parseTimeMillis(dayResult: String): Long {
        return parseCalendar(dayResult).timeInMillis
    }

    companion object
}

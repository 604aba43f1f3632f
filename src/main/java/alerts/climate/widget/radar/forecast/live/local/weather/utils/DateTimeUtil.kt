/*
 * Formats epoch times for the weather screens and shifts them between time zones. Most formatters
 * take epoch seconds and widen them to Long before multiplying by 1000. Some format in UTC, so the
 * value is printed without any device-zone shift; others use the device zone. The 12- or 24-hour
 * choice comes from AppSettings.is12HourFormat, and getSettings must return non-null.
 * Location-local time goes through resolveLocationTime, which uses a value stored by
 * LoadingIndicator or else derives an offset from the location's coordinates.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.resource.TimezoneMapper
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.annotation.SuppressLint
import android.content.Context
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import settings.AppSettings

object DateTimeUtil {
    /**
     * Formats in UTC with the default locale as weekday, day, month name and time. The 12-hour
     * pattern adds an AM/PM marker and leaves the hour unpadded.
     */
    private fun formatTimeStamp(timeStamp: Long, context: Context): String {
        val appSettings = AppSettings.getSettings(context)!!
        return if (appSettings.is12HourFormat) {
            val sdf = SimpleDateFormat("EEEE, d MMMM h:mm a")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            sdf.format(Date(timeStamp))
        } else {
            val sdf = SimpleDateFormat("EEEE, d MMMM H:mm")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            sdf.format(Date(timeStamp))
        }
    }

    /**
     * Returns the stored value when there is one. Otherwise computeLocationTime gives now minus
     * the zone's raw offset, and subtracting that from now again leaves roughly the raw offset
     * itself. For example, a UTC+1 zone gives about 3,600,000, give or take the milliseconds
     * between the two clock reads.
     */
    private fun resolveLocationTime(model: LocationModel, context: Context): Long {
        val loader = LoadingIndicator(context)
        val storedKey = loader.timeChangeUtcData
        // -1 means no stored offset, so derive it from the location's time zone
        return if (storedKey != -1L) {
            storedKey
        } else {
            val offset = computeLocationTime(model)
            getNowMillis() - offset
        }
    }

    private fun computeLocationTime(model: LocationModel): Long {
        // The zone lookup runs only when both lon and lat are non-null. Any null, or a null lookup
        // result, falls back to the device's default zone; rawOffset is the standard offset and
        // ignores daylight saving.
        val tzString = model.lon?.toDouble()?.let { lng ->
            model.lat?.toDouble()?.let { lat ->
                TimezoneMapper.latLngToTimezoneString(lat, lng)
            }
        }
        val tz = tzString?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
        val rawOffset = tz.rawOffset
        return getNowMillis() - rawOffset
    }

    private fun getNowMillis(): Long = System.currentTimeMillis()


    /**
     * Uppercases only the first character, using the default locale, so "monday" becomes "Monday".
     * An empty string comes back unchanged.
     */
    fun capitalize(input: String): String {
        return if (input.isEmpty())
            input
        else
            input.substring(0, 1).uppercase(Locale.getDefault()) + input.substring(1)
    }

    fun parseArabicLong(arabicStr: String): Long {
        // Any Unicode digit, Arabic-Indic ones included, becomes its numeric value, so "٤٢" joins
        // to "42" and parses to 42. The joined text must be a plain signed integer, or toLong
        // throws NumberFormatException.
        return arabicStr.toCharArray().map { ch ->
            when {
                Character.isDigit(ch) -> {
                    Character.getNumericValue(ch)
                }
                ch == '\u066B' -> {
                    '.'
                }
                else -> ch
            }
        }.joinToString("")
            .toLong()
    }

    fun isDayFirstLocale(context: Context): Boolean {
        val locale = context.resources.configuration.locale
        // Formats day 10, month 11, year 12 in the locale's short date style and reports day-first
        // when "10" comes before "11". So "10/11/12" gives true, while "11/10/12" gives false.
        val testDateString = "10" + "." + "11" + "." + "12"
        val date = SimpleDateFormat("dd.MM.yy").parse(testDateString)
        val sdf = DateFormat.getDateInstance(DateFormat.SHORT, locale)
        val resultString = sdf.format(date)
        return resultString.indexOf("10") < resultString.indexOf("11")
    }

    fun formatTimeOrDate(seconds: Int): String {
        val timestampMillis = seconds.toLong() * 1000
        // Both dates are compared as yyyyMMdd strings in the device zone. Timestamps from today
        // show a time; others show a day and an abbreviated month.
        return if (isSameDay(Date(timestampMillis), Date(System.currentTimeMillis()))) {
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            sdf.format(Date(timestampMillis))
        } else {
            val sdf = SimpleDateFormat("dd MMM", Locale.getDefault())
            sdf.format(Date(timestampMillis))
        }
    }

    fun formatHourLabel(seconds: Int, context: Context): String {
        val timestampMillis = seconds.toLong() * 1000
        val appSettings = AppSettings.getSettings(context)!!
        val format =
            (if (appSettings.is12HourFormat) "hh" else "HH") + ":00"
        val sdf = SimpleDateFormat(format)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(timestampMillis)
    }

    fun formatLocalTime(context: Context, timezone: Int, location: LocationModel): String {
        // The resolved value is subtracted from now, then timezone seconds are added. For example,
        // a fallback of 3,600,000 with timezone 7200 gives now plus 3,600,000, which is then
        // formatted in UTC.
        val offsetMillis = resolveLocationTime(location, context)
        // timezone * 1000 is Int math, so it wraps once timezone passes 2,147,483 (about 24.8 days).
        val localMillis = getNowMillis() - offsetMillis + timezone * 1000
        return formatTimeStamp(localMillis, context)
    }

    fun getLocalMillis(context: Context, seconds: Int, locationModel: LocationModel): Long {
        val offset = resolveLocationTime(locationModel, context)
        return getNowMillis() - offset + seconds * 1000
    }


    fun getDayOfYear(seconds: Int): Int {
        val timestampMillis = seconds.toLong() * 1000
        // Pattern D is the day of the year, from 1 to 366, in the device zone.
        val sdf = SimpleDateFormat("D", Locale.getDefault())
        val format = sdf.format(Date(timestampMillis))
        return format.toInt()
    }


    fun formatDayAndDate(seconds: Int): String {
        val timestampMillis = seconds.toLong() * 1000
        val sdf = SimpleDateFormat("EEEE, d MMMM", Locale.getDefault())
        return sdf.format(Date(timestampMillis))
    }

    @SuppressLint("SimpleDateFormat")
    fun toMinutesOfDay(millis: Long): Int? {
        // Hours and minutes come from separate formats in the device zone, and if either fails the
        // whole result is null. For 14:35 this returns 14 * 60 + 35 = 875.
        val hours = try {
            val hoursF = SimpleDateFormat("HH").format(millis)
            hoursF.toInt()
        } catch (_: Exception) {
            null
        }
        val minutesCurrentHour = try {
            val minutesF = SimpleDateFormat("mm").format(millis)
            minutesF.toInt()
        } catch (_: Exception) {
            null
        }
        return if (minutesCurrentHour != null && hours != null) {
            "hours $hours minutesCurrentHour $minutesCurrentHour"
            (hours * 60 + minutesCurrentHour)
        } else {
            null
        }
    }

    fun addTimezoneOffset(timeSeconds: Int, offsetSeconds: Int): Int {
        // Subtracts the device's standard offset and ignores daylight saving. On a device at UTC+2
        // with offsetSeconds 3600, timeSeconds shifts by 3600 - 7200 = -3600.
        return timeSeconds + offsetSeconds - (Calendar.getInstance().timeZone.rawOffset / 1000)
    }

    fun isSameDay(date: Date, date1: Date): Boolean {
        val sdf = SimpleDateFormat("yyyyMMdd")
        return sdf.format(date) == sdf.format(date1)
    }

    fun formatHour12(seconds: Int): String {
        val timestampMillis = seconds.toLong() * 1000
        // "h" counts hours 1-12, so midnight prints as "12 AM".
        val sdf = SimpleDateFormat("h a")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date(timestampMillis))
    }

    fun formatLongDate(seconds: Int): String {
        val timestampMillis = seconds.toLong() * 1000
        val sdf = SimpleDateFormat("EEEE d MMMM", Locale.getDefault())
        return sdf.format(Date(timestampMillis))
    }

    fun formatTime12or24(context: Context, seconds: Int): String {
        val timestampMillis = seconds.toLong() * 1000
        val appSettings = AppSettings.getSettings(context)!!
        return if (appSettings.is12HourFormat) {
            val date = Date(timestampMillis)
            // Both patterns pad the hour to two digits and format in UTC, so 46,800 seconds gives
            // "01:00 PM" or "13:00".
            val sdf = SimpleDateFormat("hh:mm a")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            sdf.format(date)
        } else {
            val date = Date(timestampMillis)
            val sdf = SimpleDateFormat("HH:mm")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            sdf.format(date)
        }
    }

    fun parseLocalizedFloat(context: Context, millis: Long): Float {
        return try {
            // Pattern k counts hours from 1 to 24, so 00:30 formats as "2430" and becomes 2430.0,
            // while 09:05 becomes 905.0. Any failure is printed and returns 0.
            val hourFormat = "k" + "mm"
            val sdf = SimpleDateFormat(hourFormat, Locale.getDefault())
            val converted = parseArabicLong(millis.toString())
            "Arabic converted:$converted"
            val date = Date(parseArabicLong(millis.toString()))
            val convertedDate = date.time
            val formatted = sdf.format(date)
            "Converted date:$convertedDate"
            formatted.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0F
        }
    }

    fun stripLastFourChars(inputString: String): String {
        // The input needs at least four characters, or substring throws; "abcdef" becomes "ab".
        return inputString.substring(0, inputString.length - 4)
    }
    fun storeTimeOffset(millis: Long, context: Context) {
        // Scales by 1000 before saving, so 3600 is stored as 3,600,000.
        val converted = millis * 1000
        LoadingIndicator(context).saveElapsedSince(converted)
    }
}

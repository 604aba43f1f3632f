/*
 * Room column converters: a Zodiac is stored as its idApi number, and a HoroscopePeriod list is
 * stored as Gson JSON text, with null kept as null both ways.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.db

import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.HoroscopePeriod
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DataConverter {
    @TypeConverter
    fun zodiacToId(zodiac: Zodiac): Int {
        return zodiac.idApi
    }

    @TypeConverter
    fun zodiacFromId(countryLanguageId: Int): Zodiac? {
        return Zodiac.fromId(countryLanguageId)
    }

    @TypeConverter
    fun fromPeriodList(list: List<HoroscopePeriod>?): String? {
        if (list == null) {
            return null
        }
        val gson = Gson()
        // The TypeToken keeps the element type, so reading back gives HoroscopePeriod objects and
        // not untyped maps.
        val type = object : TypeToken<List<HoroscopePeriod>>() {}.type
        return gson.toJson(list, type)
    }

    @TypeConverter
    fun toPeriodList(list: String?): List<HoroscopePeriod>? {
        if (list == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<HoroscopePeriod>>() {}.type
        return gson.fromJson(list, type)
    }
}

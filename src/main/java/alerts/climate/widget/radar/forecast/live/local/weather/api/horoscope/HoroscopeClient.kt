/*
 * Wraps a lazily built Retrofit service with four suspend getters that convert a Zodiac to its
 * idApi number before calling the matching endpoint. The daily getter sends the caller's date. The
 * monthly, weekly and yearly getters always send the literal "current" as the date segment.
 * Nothing is created until the first request, and network errors propagate to the coroutine that
 * called the getter.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.api.horoscope

import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import app.horoscope.HoroscopeResponse
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class HoroscopeClient {

    /**
     * Built on first use with two-minute connect, write and read timeouts, so one slow request can
     * keep the caller suspended for several minutes.
     */
    private val retrofit: Retrofit by lazy {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .build()

        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(API_URL)
            .client(okHttpClient)
            .build()
    }

    /**
     * Depends on retrofit, so the first access to api also builds the HTTP client.
     */
    private val api: HoroscopeApi by lazy {
        retrofit.create(HoroscopeApi::class.java)
    }

    suspend fun getDailyHoroscope(zodiac: Zodiac, selectedLanguageCode: String, date: String): HoroscopeResponse {
        // Debug message is built but never logged
        "geDayResponse params zodiac ${zodiac.idApi} selectedLanguageCode $selectedLanguageCode current"
        return api.fetchDailyHoroscope(selectedLanguageCode, date, zodiac.idApi)
    }

    suspend fun getMonthlyHoroscope(zodiac: Zodiac, selectedLanguageCode: String): HoroscopeResponse {
        // Debug message is built but never logged
        "getMontResponse params zodiac ${zodiac.idApi} selectedLanguageCode $selectedLanguageCode current"
        // "current" fills the date path segment in place of a real date.
        return api.fetchMonthlyHoroscope(selectedLanguageCode, "current", zodiac.idApi)
    }

    suspend fun getWeeklyHoroscope(zodiac: Zodiac, selectedLanguageCode: String): HoroscopeResponse {
        // Debug message is built but never logged
        "getWeekResponse params zodiac ${zodiac.idApi} selectedLanguageCode $selectedLanguageCode current"
        return api.fetchWeeklyHoroscope(selectedLanguageCode, "current", zodiac.idApi)
    }

    suspend fun getYearlyHoroscope(zodiac: Zodiac, selectedLanguageCode: String): HoroscopeResponse {
        // Debug message is built but never logged
        "getYearResponse params zodiac ${zodiac.idApi} selectedLanguageCode $selectedLanguageCode current"
        return api.fetchYearlyHoroscope(selectedLanguageCode, "current", zodiac.idApi)
    }

    companion object {
        /**
         * The getter reads the system property each time, but retrofit reads it only once, when it
         * is built, so later changes to the property have no effect.
         */
        val API_URL: String get() = System.getProperty("horoscope.api.url", "https://horoscope-api.example")
    }

}

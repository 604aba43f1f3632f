/*
 * Declares a Retrofit interface with four suspend GET endpoints for horoscope predictions. They
 * differ only in the period segment of the path: daily, yearly, monthly or weekly. Each one puts
 * the language, date and numeric zodiac into the URL and returns a HoroscopeResponse, which the
 * converter on the Retrofit instance decodes.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.api.horoscope

import app.horoscope.HoroscopeResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface HoroscopeApi {

    /**
     * All three path values are plain parameters, so swapping language and date compiles but
     * builds a different URL.
     */
    @Headers("Accept: application/json")
    @GET("api/prediction/daily-horoscope/{language}/{date}/{zodiac}")
    suspend fun fetchDailyHoroscope(
        @Path("language") language: String,
        @Path("date") date: String,
        @Path("zodiac") zodiac: Int
    ): HoroscopeResponse

    @Headers("Accept: application/json")
    @GET("api/prediction/yearly-horoscope/{language}/{date}/{zodiac}")
    suspend fun fetchYearlyHoroscope(
        @Path("language") language: String,
        @Path("date") date: String,
        @Path("zodiac") zodiac: Int
    ): HoroscopeResponse

    @Headers("Accept: application/json")
    @GET("api/prediction/monthly-horoscope/{language}/{date}/{zodiac}")
    suspend fun fetchMonthlyHoroscope(
        @Path("language") language: String,
        @Path("date") date: String,
        @Path("zodiac") zodiac: Int
    ): HoroscopeResponse

    @Headers("Accept: application/json")
    @GET("api/prediction/weekly-horoscope/{language}/{date}/{zodiac}")
    suspend fun fetchWeeklyHoroscope(
        @Path("language") language: String,
        @Path("date") date: String,
        @Path("zodiac") zodiac: Int
    ): HoroscopeResponse
}

/*
 * Retrofit declaration of the weather endpoints, each returning an RxJava Observable of the parsed
 * answer. Each call takes the coordinates as strings plus appid, and lang may be null, in which
 * case Retrofit leaves that parameter out of the URL. Every call except air pollution also takes
 * the units to report in.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.api

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.AirPollutionApi
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.CurrentResponse
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.DailyResponse
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.HourlyResponse
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.OneCall
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The weather API (relative to its data/2.5/ base URL). */
interface WeatherApi {
    /**
     * Current conditions, parsed into CurrentResponse.
     */
    @GET("weather")
    fun getCurrent(
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("appid") appid: String,
        @Query("lang") lang: String?,
        @Query("units") units: String
    ): Observable<CurrentResponse>

    /**
     * Takes no units parameter, and AirPollutionApi.toModel can turn the answer into a stored row.
     */
    @GET("air_pollution")
    fun getAirPollutionWeather(
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("appid") appid: String,
        @Query("lang") lang: String?
    ): Observable<AirPollutionApi>

    /** Five days in three-hour steps. */
    @GET("forecast")
    fun getForecast5Days(
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("appid") appid: String,
        @Query("lang") lang: String?,
        @Query("units") units: String
    ): Observable<HourlyResponse>

    /**
     * The count is fixed in the path, and Retrofit appends the query parameters after cnt=16, so
     * the URL carries both.
     */
    @GET("forecast/daily?cnt=16")
    fun getForecast16Days(
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("appid") appid: String,
        @Query("lang") lang: String?,
        @Query("units") units: String
    ): Observable<DailyResponse>

    /**
     * Gives the same answer shape as the 16-day call, DailyResponse, with cnt fixed at 30.
     */
    @GET("forecast/climate?cnt=30")
    fun getForecast30Days(
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("appid") appid: String,
        @Query("lang") lang: String?,
        @Query("units") units: String
    ): Observable<DailyResponse>

    /** Current conditions and daily values (UV index, dew point) without the excluded parts. */
    @GET("onecall")
    fun getUvi(
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("appid") appid: String,
        @Query("lang") lang: String?,
        @Query("units") units: String,
        @Query("exclude") exclude: String
    ): Observable<OneCall>
}

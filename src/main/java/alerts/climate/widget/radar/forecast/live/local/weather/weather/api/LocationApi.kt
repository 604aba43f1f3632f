/*
 * Retrofit declaration of direct geocoding lookups, offered both as an RxJava Observable and as a
 * suspend call with the same query parameters.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.api

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.GeoCoding
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** Direct geocoding: places whose name matches q (relative to the geo/1.0/ base URL). */
interface LocationApi {
    /**
     * q is the place name to match, and limit, sent as a string, caps how many places come back.
     */
    @GET("direct")
    fun getLocationList(
        @Query("q") q: String,
        @Query("limit") limit: String,
        @Query("appid") appid: String
    ): Observable<GeoCoding>

    /**
     * This is the same request as getLocationList, but a non-2xx answer throws here instead of
     * reaching an observer.
     */
    @GET("direct")
    suspend fun getLocationListCoroutine(
        @Query("q") q: String,
        @Query("limit") limit: String,
        @Query("appid") appid: String
    ): GeoCoding
}

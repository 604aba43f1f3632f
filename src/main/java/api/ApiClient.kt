package api

import com.tordazo.messaging.data.model.EventLogRequest
import com.tordazo.messaging.data.model.UserConfig
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The messaging backend (Retrofit). A non-2xx answer throws, as Retrofit's suspend calls do.
 */
interface ApiClient {
    @POST("api/registerToken")
    suspend fun registerToken(@Body userConfig: UserConfig): ApiResponse

    @POST("api/logEvents")
    suspend fun sendEvents(@Body request: EventLogRequest): ApiResponse
}

package network

import api.ApiClient
import api.ApiResponse
import com.tordazo.messaging.data.model.EventLogRequest
import com.tordazo.messaging.data.model.UserConfig

/**
 * The messaging backend's two calls, as TokenUpdater and the workers make them.
 */
class NetworkRepository(private val apiClient: ApiClient) {
    suspend fun registerToken(userConfig: UserConfig): ApiResponse = apiClient.registerToken(userConfig)

    suspend fun sendEvents(request: EventLogRequest): ApiResponse = apiClient.sendEvents(request)
}

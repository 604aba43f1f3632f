package network

import api.ApiClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the one client of the messaging backend. The first commit names no host for it: the base
 * URL comes from the system property messaging.api.url, with a placeholder as default.
 */
object Zodiac {
    val apiClient: ApiClient by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("messaging.api.url", "https://messaging.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiClient::class.java)
    }
}

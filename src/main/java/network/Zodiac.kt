package network

import api.ApiClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the client of the messaging backend. The code names no host for it: the base URL
 * is the system property messaging.api.url (a placeholder by default), and the client is built
 * again only when that property changes.
 */
object Zodiac {
    private var client: ApiClient? = null
    private var clientUrl: String? = null

    val apiClient: ApiClient
        @Synchronized get() {
            val url = System.getProperty("messaging.api.url", "https://messaging.example/")
            return client?.takeIf { url == clientUrl } ?: Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiClient::class.java)
                .also {
                    client = it
                    clientUrl = url
                }
        }
}

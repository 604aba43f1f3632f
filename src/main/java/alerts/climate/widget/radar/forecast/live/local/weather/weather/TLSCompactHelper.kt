package alerts.climate.widget.radar.forecast.live.local.weather.weather

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

/** An OkHttp builder that accepts modern TLS and plain HTTP connections. */
object TLSCompactHelper {
    fun getClientBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder().connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
}

/*
 * Fetches the application's ad configuration and posts reports through Retrofit, with each call
 * raced against the configured timeout. loadApplication stores the caller's callback, then
 * enqueues the request alongside a coroutine that waits out the timeout. Whichever of response,
 * failure or timer first calls takeCallback delivers the single result, because that call also
 * clears the shared callback. A successful body is merged with the existing config into a new
 * AdConfig, and the timer scope is cancelled. Reports reuse the same timer and callback, so a
 * report failure or timeout reaches a caller only while a load callback is still set.
 */
package com.tordazo.supremo.supremo.api

import android.content.Context
import apimodel.ApplicationConverter
import apimodel.ApplicationResponse
import apimodel.ReportRequest
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.utils.AdLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Handles communication with the Supremo backend.
 *
 * Uses a lazy Retrofit / ApiEndpoints pair.
 */
class SupremoApi(
    private val context: Context,
    private val supremoData: AdConfig
) {

    interface ApiCallback {
        fun onLoaded(supremoData: AdConfig)
        fun onError(message: String)
    }

    // Coroutine scope that is cancelled once the application data arrives
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /* ---------- Retrofit / API (lazy init) ---------- */

    private val retrofitLazy: Lazy<Retrofit> = lazy {
        // Connect, read and write each get the full timeout, so one call can run past
        // timeoutMillis overall, while the separate timer in startTimeOutHandler still fires after
        // timeoutMillis.
        val client = OkHttpClient.Builder()
            .connectTimeout(supremoData.timeoutMillis, TimeUnit.MILLISECONDS)
            .readTimeout(supremoData.timeoutMillis, TimeUnit.MILLISECONDS)
            .writeTimeout(supremoData.timeoutMillis, TimeUnit.MILLISECONDS)
            .build()

        // Scalars comes before Gson so String replies such as the report result are read as raw
        // text, while types like ApplicationResponse fall through to Gson. The base URL comes from
        // a system property, with a fallback host when it is unset.
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("supremo.api.url", "https://adserver.example"))
            .build()
    }

    /**
     * Built on first use, so no client exists until loadApplication or sendReport is called.
     */
    private val apiLazy: Lazy<ApiEndpoints> = lazy {
        provideRetrofit().create(ApiEndpoints::class.java)
    }

    private val api: ApiEndpoints
        get() = apiLazy.value

    private fun provideRetrofit(): Retrofit = retrofitLazy.value

    /* ---------- Public API ---------- */

    @Volatile
    private var callback: ApiCallback? = null

    // Clears the callback as it hands it out, so the result is delivered once. A later timeout or
    // report failure finds null and notifies nobody.
    private fun takeCallback(): ApiCallback? = synchronized(this) {
        callback.also { callback = null }
    }

    fun loadApplication(callBackApi: ApiCallback) {
        // The request is not sent until enqueueApplication, so the callback is stored before any
        // reply can arrive.
        val call = api.getApplication(supremoData.supremoAppId)
        callback = callBackApi
        enqueueApplication(call)
    }

    fun sendReport(reportModel: ReportRequest) {
        // The app id from the config is sent as the applicationPackage path segment.
        enqueueReport(api.submitReport(supremoData.supremoAppId, reportModel))
    }

    /* ---------- Private helpers ---------- */

    private fun enqueueApplication(call: Call<ApplicationResponse>) {
        // The timer starts first and runs alongside the request; if it wins, takeCallback empties
        // the slot and the later response is logged but delivered to no one.
        startTimeOutHandler()

        call.enqueue(object : Callback<ApplicationResponse> {
            override fun onFailure(call: Call<ApplicationResponse>, t: Throwable) {
                AdLogger.log("Api:", "onFailure ${t.message}")
                // A throwable without a message is reported as the text "null", since toString is
                // called on the nullable message.
                takeCallback()?.onError(t.message.toString())
            }

            override fun onResponse(
                call: Call<ApplicationResponse>,
                response: Response<ApplicationResponse>
            ) {
                AdLogger.log("Api:", "onResponse ${response.body()}")

                val body = response.body()
                if (body != null) {
                    // Merges the response with the current config into the AdConfig handed to
                    // onLoaded, and each resulting ad unit is logged.
                    val adConfigModel = ApplicationConverter(body, supremoData).convert()
                    adConfigModel.listAdUnit.forEach {
                        AdLogger.log("Api:", "converterApiModel $it")
                    }

                    scope.cancel() // Finish early – we have data
                    takeCallback()?.onLoaded(adConfigModel)
                } else {
                    // Treat null body as an error.
                    onFailure(call, Throwable("body of response is null"))
                }
            }
        })
    }

    private fun enqueueReport(call: Call<String>) {
        startTimeOutHandler()

        call.enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                // Unlike the load path, this reads callback without clearing it, so the same
                // callback can still receive a later result.
                callback?.onError(t.message.toString())
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                // A non-null body counts as success and is otherwise ignored; only a null body
                // becomes a failure.
                if (response.body() == null) {
                    onFailure(call, Throwable("body of response is null"))
                }
            }
        })
    }

    // Notifies the callback with an error once the timeout has elapsed
    private fun startTimeOutHandler() {
        scope.launch {
            AdLogger.log("Api:", "timeOut + ${supremoData.timeoutMillis}")
            delay(supremoData.timeoutMillis)
            // With timeoutMillis 5000, the callback gets "timeOut + 5000" after five seconds
            // unless another result was delivered first.
            takeCallback()?.onError("timeOut + ${supremoData.timeoutMillis}")
        }
    }
}

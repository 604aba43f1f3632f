/*
 * Declares the Retrofit calls to the backend: a GET that fetches the application config by app id,
 * and a JSON POST of a report whose reply is read as a raw string.
 */
package com.tordazo.supremo.supremo.api

import apimodel.ApplicationResponse
import apimodel.ReportRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiEndpoints {
    @GET("/api/mobile/v2/application/{supremoAppId}")
    fun getApplication(
        @Path("supremoAppId") supremoAppId: String
    ): Call<ApplicationResponse>

    @Headers("Content-type: application/json")
    @POST("/api/mobile/report/{applicationPackage}")
    fun submitReport(
        @Path("applicationPackage") applicationPackage: String,
        @Body reportRequest: ReportRequest
    ): Call<String>
}

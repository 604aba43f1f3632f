// Replacement for the ad server of the in-house ad SDK com.tordazo.supremo (written URL
// https://adserver.example; the SDK reads it from the system property supremo.api.url), on loopback:
//  GET  /api/mobile/v2/application/{supremoAppId}  the application's ad configuration, computed from
//       the data file (applications.json beside this file, or the file given): the units of that
//       application, each with its type, ids, probability, enabled and priority as far as the file
//       gives them, and the screens without open ads; an unknown application is 404;
//  POST /api/mobile/report/{applicationPackage}    a report ({"entries":[{"id":..,"count":..}]}): the
//       counts are added up per application and event code (see reports()), the answer is a line
//       of text.
package com.tordazo.supremo.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

class SupremoAdServer(
    dataFile: File = File(System.getProperty("user.dir"), "stubs/test/com/tordazo/supremo/server/applications.json"),
) : AutoCloseable {

    private class AdUnit(
        val key: String? = null, val type: String? = null, val ids: List<String>? = null,
        val probability: Int? = null, val enabled: Boolean? = null, val priority: String? = null,
    )

    private class Application(val id: String? = null, val units: List<AdUnit>? = null, val excludedScreens: List<String>? = null)

    private class Data(val applications: List<Application>? = null)

    private class Report(val entries: List<Entry>? = null) {
        class Entry(val id: Int = 0, val count: Int = 0)
    }

    private val gson = Gson()
    private val applications = gson.fromJson(dataFile.readText(), Data::class.java).applications.orEmpty()
    private val counts = ConcurrentHashMap<String, MutableMap<Int, Int>>()
    private val reportsReceived = ConcurrentHashMap<String, Int>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to give the SDK (system property supremo.api.url). */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/api/mobile/v2/application/") { ex -> handle(ex) { application(ex) } }
        server.createContext("/api/mobile/report/") { ex -> handle(ex) { report(ex) } }
        server.start()
    }

    /** Reports received for [application] (the path's name). */
    fun reportsReceived(application: String): Int = reportsReceived[application] ?: 0

    /** Event code to summed count, over the reports received for [application]. */
    fun reports(application: String): Map<Int, Int> = counts[application].orEmpty().toMap()

    private fun handle(ex: HttpExchange, answer: () -> Pair<Int, String>) {
        val (status, body) = try { answer() } catch (e: Exception) { 400 to (e.message ?: "bad request") }
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", if (body.startsWith("{")) "application/json" else "text/plain")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun lastSegment(ex: HttpExchange) = ex.requestURI.path.substringAfterLast('/')

    private fun application(ex: HttpExchange): Pair<Int, String> {
        if (ex.requestMethod != "GET") return 405 to "method not allowed"
        val id = lastSegment(ex)
        val app = applications.find { it.id == id } ?: return 404 to "unknown application $id"
        val body = JsonObject()
        body.addProperty("id", id)
        body.add("units", gson.toJsonTree(app.units.orEmpty().filter { it.key != null }))
        body.add("excludedScreens", gson.toJsonTree(app.excludedScreens.orEmpty()))
        return 200 to gson.toJson(body)
    }

    private fun report(ex: HttpExchange): Pair<Int, String> {
        if (ex.requestMethod != "POST") return 405 to "method not allowed"
        val application = lastSegment(ex)
        val report = gson.fromJson(ex.requestBody.reader().readText(), Report::class.java)
        val entries = report.entries.orEmpty()
        val map = counts.getOrPut(application) { ConcurrentHashMap() }
        entries.forEach { map.merge(it.id, it.count, Int::plus) }
        reportsReceived.merge(application, 1, Int::plus)
        return 200 to "received ${entries.size} entries"
    }

    override fun close() = server.stop(0)
}

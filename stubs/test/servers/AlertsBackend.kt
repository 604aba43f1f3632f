/*
 * Replacement for the weather-alerts backend (app/alerts/AlertApi names it by a fixed IP, which no
 * run or test may call): a JDK HttpServer on 127.0.0.1 that keeps what it receives. Point the
 * system property alerts.api.url at url.
 *   PUT  /api/registerUser  a TokenSavePayload; every request kept, the user kept by uid (a later one
 *                           replaces it); 400 when uid, token, lat, lon or country is missing
 *   POST /api/logAnalytics  {"events":[{"campaignId","type"}]}; each kept; 400 when an event lacks
 *                           its campaign or has a type other than RECEIVED or OPENED
 */
package servers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class AlertsBackend : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Registered users by uid, as last sent. */
    val users = ConcurrentHashMap<String, JsonObject>()

    /** Every registration request, accepted or not, in order of arrival. */
    val registrations = CopyOnWriteArrayList<JsonObject>()

    /** Analytics events (campaignId, type), in order of arrival. */
    val events = CopyOnWriteArrayList<JsonObject>()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/api/registerUser") { ex ->
            if (ex.requestMethod != "PUT") return@createContext ex.answer(405, "{\"error\":\"use PUT\"}")
            val body = ex.jsonBody() ?: return@createContext ex.answer(400, "{\"error\":\"not JSON\"}")
            registrations.add(body)
            val missing = listOf("uid", "token", "lat", "lon", "country").filter { body.get(it)?.isJsonNull != false }
            if (missing.isNotEmpty()) return@createContext ex.answer(400, "{\"error\":\"missing ${missing.joinToString()}\"}")
            val uid = body.get("uid").asString
            users[uid] = body
            ex.answer(200, "{\"uid\":\"$uid\",\"users\":${users.size}}")
        }
        server.createContext("/api/logAnalytics") { ex ->
            if (ex.requestMethod != "POST") return@createContext ex.answer(405, "{\"error\":\"use POST\"}")
            val list = ex.jsonBody()?.getAsJsonArray("events") ?: return@createContext ex.answer(400, "{\"error\":\"no events\"}")
            val received = list.map { it.asJsonObject }
            val bad = received.filter { it.get("campaignId")?.isJsonNull != false || it.get("type")?.asString !in setOf("RECEIVED", "OPENED") }
            if (bad.isNotEmpty()) return@createContext ex.answer(400, "{\"error\":\"bad events: $bad\"}")
            events.addAll(received)
            ex.answer(200, "{\"stored\":${received.size}}")
        }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun HttpExchange.jsonBody(): JsonObject? = try {
        JsonParser.parseString(requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
    } catch (e: Exception) {
        null
    }

    private fun HttpExchange.answer(code: Int, json: String) {
        val bytes = json.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }
}

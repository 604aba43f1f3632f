/*
 * Replacement for the messaging SDK's backend (com.tordazo.messaging; the code names no host
 * for it): a JDK HttpServer on 127.0.0.1 that keeps what it receives. Point the system property
 * messaging.api.url at url. Both calls answer {"success","message"}, computed from the request:
 *   POST /api/registerToken  a UserConfig; refused when its token or appId is blank, else kept
 *   POST /api/logEvents      {"appId","events":[{"id","time","category","name","value"}]}; refused
 *                            when appId is blank or an event has no name, else every event kept
 */
package servers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class MessagingBackend : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Accepted registrations (UserConfig JSON), in order of arrival. */
    val registrations = CopyOnWriteArrayList<JsonObject>()

    /** Accepted events, each with the appId of its request added. */
    val events = CopyOnWriteArrayList<JsonObject>()

    /** Base URL (with the trailing slash Retrofit wants). */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/api/registerToken") { ex ->
            val body = ex.jsonBody() ?: return@createContext ex.answer(false, "not JSON")
            val blank = listOf("token", "appId").filter { body.get(it)?.takeIf { v -> !v.isJsonNull }?.asString.isNullOrBlank() }
            if (blank.isNotEmpty()) return@createContext ex.answer(false, "${blank.joinToString()} missing")
            registrations.add(body)
            ex.answer(true, "registered ${body.get("token").asString} for ${body.get("appId").asString}")
        }
        server.createContext("/api/logEvents") { ex ->
            val body = ex.jsonBody() ?: return@createContext ex.answer(false, "not JSON")
            val appId = body.get("appId")?.takeIf { !it.isJsonNull }?.asString
            if (appId.isNullOrBlank()) return@createContext ex.answer(false, "appId missing")
            val received = body.getAsJsonArray("events")?.map { it.asJsonObject } ?: emptyList()
            if (received.any { it.get("name")?.takeIf { v -> !v.isJsonNull }?.asString.isNullOrBlank() }) {
                return@createContext ex.answer(false, "event without name")
            }
            received.forEach { it.addProperty("appId", appId); events.add(it) }
            ex.answer(true, "stored ${received.size} events")
        }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun HttpExchange.jsonBody(): JsonObject? = try {
        JsonParser.parseString(requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
    } catch (e: Exception) {
        null
    }

    private fun HttpExchange.answer(success: Boolean, message: String) {
        val json = JsonObject().apply {
            addProperty("success", success)
            addProperty("message", message)
        }
        val bytes = json.toString().toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(200, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }
}

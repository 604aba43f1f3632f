// Replacement for the horoscope API (HoroscopeClient's https://horoscope-api.example): a JDK HttpServer
// on 127.0.0.1 serving api/prediction/{daily,weekly,monthly,yearly}-horoscope/{language}/{date or
// current}/{sign id}. Each prediction is composed from the sign, the period, the date and the language
// of the request and the phrase file horoscope.tsv beside this file (unknown languages get the
// English phrases). Point the app at it with -Dhoroscope.api.url=<url>.
package servers

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.IsoFields
import java.util.Collections
import kotlin.math.absoluteValue

/** Starts on a free loopback port; [close] stops it. */
class HoroscopeServer(
    phraseFile: File = File(System.getProperty("user.dir"), "stubs/test/servers/horoscope.tsv")
) : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The paths asked for, oldest first. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())

    private val phrases: List<List<String>> =
        phraseFile.readLines()
            .filter { it.isNotBlank() && !it.startsWith("#") }
            .map { it.split('\t') }

    init {
        server.createContext("/") { handle(it) }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests += path
        val match = PATH.matchEntire(path)
        val sign = match?.groupValues?.get(4)?.toInt()
        val (status, body) = if (match == null || sign !in 1..12) {
            404 to mapOf("success" to 0, "message" to "Not found: $path")
        } else try {
            val (_, period, language, date) = match.groupValues
            200 to answer(period, language, date, sign!!)
        } catch (e: DateTimeParseException) {
            400 to mapOf("success" to 0, "message" to "Bad date: ${e.parsedString}")
        }
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(period: String, language: String, date: String, sign: Int): Map<String, Any> {
        val lang = if (phrases.any { it[1] == language }) language else "en"
        fun texts(kind: String) = phrases.filter { it[0] == kind && it[1] == lang }.map { it[2] }
        val day = if (date == "current") LocalDate.now() else LocalDate.parse(date, DAY)
        val label = texts(period).first().format(
            when (period) {
                "daily" -> day.format(DAY)
                "weekly" -> "${day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)}/${day.get(IsoFields.WEEK_BASED_YEAR)}"
                "monthly" -> "${day.monthValue}/${day.year}"
                else -> "${day.year}"
            }
        )
        val name = texts("sign").first().split('|')[sign - 1]
        val prediction = ASPECTS.associateWith { aspect ->
            val choices = texts(aspect)
            "$name, $label: " + choices[("$sign$label$aspect".hashCode()).absoluteValue % choices.size]
        } + ("luck" to listOf("${(sign * 7 + label.length) % 9 + 1}"))
        val key = if (period == "daily") "prediction" else "${period}_horoscope"
        return mapOf(
            "success" to 1,
            "message" to "OK",
            "languageCode" to language,
            "data" to mapOf("sign" to name, key to prediction)
        )
    }

    override fun close() = server.stop(0)

    companion object {
        private val PATH = Regex("/api/prediction/(daily|weekly|monthly|yearly)-horoscope/([^/]+)/([^/]+)/(\\d+)")
        private val DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        private val ASPECTS = listOf("personal", "health", "profession", "emotions", "travel")
    }
}

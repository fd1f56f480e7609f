/*
 * Stand-in for the app's backend, the server behind TameenAPIInterface, which cannot be had here.
 * A small JDK HTTP server that keeps its data in memory, seeded from stubs/api-data.json, and answers
 * the endpoints the app calls in the JSON shapes the app's models read. Start it with
 * `mvn -B -q compile exec:java -Dexec.mainClass=stubs.api.ApiServer [-Dstub.port=8080]`.
 */
package stubs.api

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

import java.io.File
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder

class ApiServer(dataFile: File = File("stubs/api-data.json")) {

    /** One request: its method, its path after /api/, its query, its body and the fields of a form body. */
    class Request(val method: String, val endpoint: String, val query: Map<String, String>, val body: ByteArray, val form: Map<String, String> = emptyMap()) {
        fun param(name: String): String = query[name] ?: ""
        fun int(name: String): Int = param(name).toIntOrNull() ?: 0
        fun field(name: String): String = form[name] ?: ""
    }

    val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    val gson = Gson()

    /** The plain files that the data names (slides, logos, documents), served by files/<name> beside the uploads. */
    val files = File(dataFile.parentFile, "files")

    /** Each endpoint answers a JsonElement (sent as JSON), a ByteArray (sent as is) or a String (sent as plain text, or as HTML when it starts with <html>). */
    val routes = HashMap<String, (Request) -> Any>()

    var server: HttpServer? = null
        private set

    init {
        routes["GetSettings"] = { JsonArray().apply { list("settings").forEach { add(withFileUrls(it.asJsonObject, "TIDocument")) } } }
        accountRoutes()
        profileRoutes()
        documentRoutes()
        notificationRoutes()
        infoRoutes()
        purchaseRoutes()
        policyRoutes()
        accidentRoutes()
        comprehensiveRoutes()
        mapRoutes()
        travelRoutes()
        serviceRoutes()
    }

    fun list(name: String): JsonArray = data.getAsJsonArray(name)

    /** The objects of a list whose field has the value (compared as text). */
    fun where(name: String, field: String, value: String): List<JsonObject> =
        list(name).map { it.asJsonObject }.filter { it[field]?.takeIf { v -> !v.isJsonNull }?.asString == value }

    /** A code as the account endpoints answer it, a JSON string ("-3"); any other answer as it is. */
    fun quoted(answer: Any): Any = if (answer is String) JsonPrimitive(answer) else answer

    /** The next free Id of a list. */
    fun nextId(name: String): Int = (list(name).maxOfOrNull { it.asJsonObject["Id"].asInt } ?: 0) + 1

    /** Stores a request in the list under the next Id, with every parameter it was sent but the key, then the fields [more] adds; answers the Id. */
    fun store(name: String, r: Request, more: JsonObject.() -> Unit = {}): Int {
        val id = nextId(name)
        list(name).add(JsonObject().apply {
            addProperty("Id", id)
            r.query.filterKeys { it != "key" }.forEach { (k, v) -> addProperty(k.replaceFirstChar(Char::uppercase), v) }
            more()
        })
        return id
    }

    /** Starts on the given port (0 picks a free one) and returns the port. */
    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { exchange -> handle(exchange) }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix("/api/").trimEnd('/')
        val sent = exchange.requestBody.readBytes()
        val isForm = exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true
        val request = Request(exchange.requestMethod, path, pairs(exchange.requestURI.rawQuery ?: ""), sent, if (isForm) pairs(String(sent)) else emptyMap())
        val route = routes[path] ?: routes[path.substringBefore('/')]
        val (status, type, body) = try {
            when (val answer = route?.let { synchronized(this) { it(request) } }) {
                null -> Triple(404, "text/plain", "unknown endpoint $path")
                is JsonElement -> Triple(200, "application/json", gson.toJson(answer))
                is ByteArray -> Triple(200, URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream", answer)
                is String -> Triple(200, if (answer.startsWith("<html>")) "text/html" else "text/plain", answer)
                else -> Triple(200, "text/plain", answer.toString())
            }
        } catch (e: Exception) {
            Triple(400, "text/plain", e.toString())
        }
        val bytes = body as? ByteArray ?: body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The name=value pairs of a query or a form body. */
    private fun pairs(encoded: String): Map<String, String> = encoded.split("&").filter { it.isNotEmpty() }.associate {
        val pair = it.split("=", limit = 2)
        decode(pair[0]) to decode(pair.getOrElse(1) { "" })
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val port = ApiServer().start(System.getProperty("stub.port", "8080").toInt())
            println("API stub server on http://localhost:$port/api/")
            Thread.currentThread().join()
        }
    }
}

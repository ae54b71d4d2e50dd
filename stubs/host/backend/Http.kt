// Local replacement of the app's backend ("BFF"): the request/reply plumbing and JSON helpers
// shared by the route files of this folder (see BackendServer.kt).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.Headers
import java.net.URLDecoder

/** A refusal in the app's error body format (ErrorMessageResult: errorCode, message, title, downloadUrl). */
class ApiError(val status: Int, val code: String, message: String = code, val title: String? = null, val downloadUrl: String? = null) :
    RuntimeException(message) {
    fun body(): JsonObject = obj("errorCode" to code, "message" to message, "title" to title, "downloadUrl" to downloadUrl)
}

class Reply(
    val status: Int,
    val body: String,
    val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap()
)

/** One endpoint: method, path pattern with {name} segments, handler. */
class Route(val method: String, pattern: String, val handler: (Call) -> Reply) {
    private val parts = pattern.trim('/').split('/')

    fun match(method: String, path: List<String>): Map<String, String>? {
        if (method != this.method || path.size != parts.size) return null
        val params = HashMap<String, String>()
        for (i in parts.indices) {
            val part = parts[i]
            if (part.startsWith("{") && part.endsWith("}")) params[part.trim('{', '}')] = path[i]
            else if (part != path[i]) return null
        }
        return params
    }
}

/** One request as the route handlers see it. */
class Call(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    private val headers: Headers,
    val body: String,
    val state: BackendState
) {
    fun param(name: String): String = params.getValue(name)
    fun query(name: String): String? = query[name]?.takeIf { it.isNotEmpty() }
    fun intQuery(name: String, default: Int): Int = query(name)?.toIntOrNull() ?: default
    fun header(name: String): String? = headers.getFirst(name)

    val json: JsonObject by lazy {
        try {
            JsonParser.parseString(body).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        } ?: throw ApiError(400, "GenericError", "The request body is not a JSON object")
    }

    /** The body as a JSON object, or form fields (application/x-www-form-urlencoded). */
    val fields: Map<String, String> by lazy {
        if (body.trimStart().startsWith("{")) json.entrySet().associate { (k, v) -> k to (if (v.isJsonPrimitive) v.asString else v.toString()) }
        else parseQuery(body)
    }

    /** The signed-in member named by the bearer token; refuses with TokenInvalid/TokenExpired. */
    fun member(requiredScope: String? = null): JsonObject =
        state.memberForToken(header("authorization"), requiredScope)

    /** Without an authorization header, the member this installation has just enrolled (v2/set-pin); else as member(). */
    fun enrolledOr(requiredScope: String? = null): JsonObject =
        state.memberById(state.enrolments[header("fendatia-device-id")]).takeIf { header("authorization") == null } ?: member(requiredScope)

    /** Like member(), but a request without any authorization header is anonymous. */
    fun memberOrNull(): JsonObject? = header("authorization")?.let { member() }

    /** Province code from the app's region-code header (HeaderInterceptor). */
    val region: String? get() = header("region-code")
}

fun ok(json: JsonElement): Reply = Reply(200, json.toString())

/** Success without a body: the app reads these calls as Call<Unit>. */
fun done(): Reply = Reply(200, "")

fun html(status: Int, text: String): Reply = Reply(status, text, "text/html; charset=utf-8")

fun redirect(location: String): Reply = Reply(302, "", headers = mapOf("Location" to location))

fun fail(status: Int, code: String, message: String = code): Nothing = throw ApiError(status, code, message)

fun badRequest(message: String): Nothing = fail(400, "GenericError", message)

fun parseQuery(raw: String?): Map<String, String> {
    if (raw.isNullOrEmpty()) return emptyMap()
    return raw.split('&').filter { it.isNotEmpty() }.associate {
        val i = it.indexOf('=')
        val key = if (i < 0) it else it.substring(0, i)
        val value = if (i < 0) "" else it.substring(i + 1)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }
}

fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject().also { o -> value.forEach { (k, v) -> o.add(k.toString(), json(v)) } }
    is Iterable<*> -> JsonArray().also { a -> value.forEach { a.add(json(it)) } }
    else -> JsonPrimitive(value.toString())
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o -> pairs.forEach { (k, v) -> o.add(k, json(v)) } }

fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

fun JsonObject.int(key: String): Int? = get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toInt()

fun JsonObject.double(key: String): Double? = get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()

fun JsonObject.bool(key: String): Boolean? = get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean

fun JsonObject.objOrNull(key: String?): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

/** The child object under key, created when absent. */
fun JsonObject.child(key: String): JsonObject = objOrNull(key) ?: JsonObject().also { add(key, it) }

/** The child array under key, created when absent. */
fun JsonObject.list(key: String): JsonArray = get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { add(key, it) }

fun JsonObject.strings(key: String): List<String> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonPrimitive }?.map { it.asString } ?: emptyList()

fun JsonArray.objects(): List<JsonObject> = filter { it.isJsonObject }.map { it.asJsonObject }

fun Iterable<JsonElement>.toJsonArray(): JsonArray = JsonArray().also { a -> forEach { a.add(it) } }

/** Copies every field of patch into target, merging nested objects rather than replacing them. */
fun deepMerge(target: JsonObject, patch: JsonObject) {
    for ((key, value) in patch.entrySet()) {
        val current = target.get(key)
        if (value.isJsonObject && current != null && current.isJsonObject) deepMerge(current.asJsonObject, value.asJsonObject)
        else target.add(key, value.deepCopy())
    }
}

/** The 1-based page of a list; empty past the end. */
fun <T> List<T>.page(page: Int, size: Int): List<T> = window((page - 1) * size, size)

fun <T> List<T>.window(offset: Int, limit: Int): List<T> =
    if (offset < 0 || limit <= 0 || offset >= size) emptyList() else subList(offset, minOf(size, offset + limit))

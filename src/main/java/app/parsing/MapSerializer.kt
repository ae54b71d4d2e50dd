package app.parsing

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Writes a map to a JSON tree with Gson, as the declared map type.
 */
class MapSerializer<T : Map<*, *>>(private val type: Class<T>) {

    fun writeTo(map: T): JsonElement = Gson().toJsonTree(map, type)
}

/*
 * Builds a configured Gson whose custom deserializers handle strings, dates, lists and reward
 * components, and which checks annotated fields after every object it reads. getGson assembles the
 * builder and stores the resulting instance in the gson field. The custom deserializers call back
 * into that stored instance, so nested values pass through the same adapters and the same
 * validation. List elements that fail to parse are logged, reported to analytics with their class
 * name and any "id", and then dropped from the list instead of failing the whole document.
 */
package parsing

import app.analytics.AnalyticsTracker
import annotations.NotEmpty
import annotations.RequiredField
import annotations.SkipSerialization
import com.fendatia.core.parsing.gson.parsing.exception.MissingFieldException
import com.fendatia.core.parsing.gson.parsing.exception.ParseException
import com.fendatia.modules.offers.data.dao.result.ContentfulDate
import com.fendatia.modules.partners.data.dao.result.Header
import com.fendatia.modules.partners.data.dao.result.MyOrders
import com.fendatia.modules.partners.data.dao.result.RewardsCategory
import com.fendatia.modules.partners.data.dao.result.RewardsComponent
import com.fendatia.modules.partners.data.dao.result.RewardsComponentData
import com.fendatia.modules.partners.data.dao.result.TravelAndEvents
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Date
import java.util.Locale
import app.logging.Logger
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * analyticsManager may be null; in that case parse failures are still logged, but no analytics
 * event is sent.
 */
class GsonParser(private val analyticsManager: AnalyticsTracker?) {

    /**
     * Set only by getGson and read later by the deserializer lambdas. Each call to getGson
     * overwrites it, so the adapters of every Gson built by this parser delegate to the most
     * recently built one.
     */
    private lateinit var gson: Gson

    // Register adapters for Date and ContentfulDate types
    private fun registerDateAdapters(builder: GsonBuilder) {
        // Only deserializers are registered here, so writing a Date or ContentfulDate still uses
        // Gson's default serialization.
        builder.registerTypeAdapter(
            Date::class.java,
            JsonDeserializer { json, _, _ -> parseDate(json) })
            .registerTypeAdapter(
                ContentfulDate::class.java,
                JsonDeserializer { json, _, _ -> parseContentfulDate(json) })
    }

    // Parse a JSON element to a Date object
    private fun parseDate(json: JsonElement): Date {
        val dateString = json.asJsonPrimitive.asString
        // Joda parses the string as ISO-8601; a malformed string throws IllegalArgumentException,
        // which parseList catches when the date is a list element.
        return DateTime(dateString).toDate()
    }

    // Parse a JSON element to a ContentfulDate object adjusted to the device's timezone
    private fun parseContentfulDate(json: JsonElement): ContentfulDate {
        val dateString = json.asJsonPrimitive.asString
        // The parsed instant is reinterpreted as a wall-clock time in the device zone. For
        // example, "2020-06-01T10:00:00Z" on a UTC+2 device becomes 08:00Z, which displays as
        // 10:00 locally, matching the text.
        val dateTime = DateTime(dateString)
        // Adjust date in the current device timezone
        val dstMillis =
            DateTimeZone.getDefault().convertLocalToUTC(dateTime.millis, false)
        return ContentfulDate(Date(dstMillis))
    }

    // Register adapters for List and ArrayList types
    private fun registerListAdapters(builder: GsonBuilder) {
        // Gson matches these by raw type, so fields declared as List<X> or ArrayList<X> reach
        // these lambdas with their full parameterized type.
        builder.registerTypeAdapter(
            List::class.java,
            JsonDeserializer { json, typeOfT, _ ->
                parseList(json, typeOfT)
            }
        ).registerTypeAdapter(
            ArrayList::class.java,
            JsonDeserializer { json, typeOfT, _ ->
                parseArrayList(json, typeOfT)
            }
        )
    }

    // Custom deserialization for List type
    private fun parseList(json: JsonElement, typeOfT: Type): List<*> {
        val jsonArray = json.asJsonArray
        val list = ArrayList<Any?>()
        // The declared type must be parameterized, such as List<Header>; a raw List fails this
        // cast with ClassCastException, which is not caught here.
        val targetType = (typeOfT as ParameterizedType).actualTypeArguments[0]

        // A failing element is skipped, so the result can be shorter than the input: three
        // elements with a bad middle one yield a list of two. Exception types other than the four
        // caught below propagate and abort the whole list.
        for (i in 0 until jsonArray.size()) {
            try {
                // Parsing through the stored Gson means each element also passes through
                // ValidatingTypeAdapter, so an annotation failure can drop the element.
                list.add(gson.fromJson<Any>(jsonArray[i], targetType))
            } catch (e: JsonParseException) { // JSON Gson strict parsing errors
                Logger.logStackTrace("GsonParser", e)
                reportParseFailure(targetType, jsonArray[i])
            } catch (e: IllegalArgumentException) { // JSON invalid parameter
                Logger.logStackTrace("GsonParser", e)
                reportParseFailure(targetType, jsonArray[i])
            } catch (e: IllegalStateException) { // JSON invalid state
                Logger.logStackTrace("GsonParser", e)
                reportParseFailure(targetType, jsonArray[i])
            } catch (e: ParseException) { // Failed Gson parsing
                Logger.logStackTrace("GsonParser", e)
                reportParseFailure(targetType, jsonArray[i])
            }
        }

        return list
    }

    // Custom deserialization for ArrayList type
    private fun parseArrayList(json: JsonElement, typeOfT: Type): ArrayList<*> {
        val jsonArray = json.asJsonArray
        val list = ArrayList<Any?>()
        // Same per-element skip-and-report behaviour as parseList, used when the declared type is
        // ArrayList.
        val targetType = (typeOfT as ParameterizedType).actualTypeArguments[0]

        for (i in 0 until jsonArray.size()) {
            try {
                list.add(gson.fromJson<Any>(jsonArray[i], targetType))
            } catch (e: JsonParseException) { // JSON Gson strict parsing errors
                Logger.logStackTrace("GsonParser", e)
                reportParseFailure(targetType, jsonArray[i])
            } catch (e: IllegalArgumentException) { // JSON invalid parameter
                Logger.logStackTrace("GsonParser", e)
                reportParseFailure(targetType, jsonArray[i])
            } catch (e: IllegalStateException) { // JSON invalid state
                Logger.logStackTrace("GsonParser", e)
                reportParseFailure(targetType, jsonArray[i])
            } catch (e: ParseException) { // Failed Gson parsing
                Logger.logStackTrace("GsonParser", e)
                reportParseFailure(targetType, jsonArray[i])
            }
        }

        return list
    }

    // Custom deserialization for RewardsComponent type
    private fun parseRewardsComponent(
        element: JsonElement,
        context: JsonDeserializationContext
    ): RewardsComponent {
        val jsonObject = element.asJsonObject
        // A missing "type" yields null and is rejected below; a "type" that is an object or array
        // makes getAsJsonPrimitive throw.
        val type = jsonObject.getAsJsonPrimitive("type")?.asString
        val jsonElement = jsonObject["data"]
        if (type.isNullOrEmpty()) {
            throw MissingFieldException("Empty required field in JSON: RewardsComponent.type")
        }
        // fromJson returns null when "data" is absent, which the elvis throws turn into
        // MissingFieldException. "noRewardCategories" is the one accepted type without data, and
        // any unlisted type string is rejected.
        val componentData: RewardsComponentData?
        when (type) {
            "myOrders" ->
                componentData = gson.fromJson(jsonElement, MyOrders::class.java)
                    ?: throw MissingFieldException("Empty required field in JSON: RewardsComponent.data")

            "header" ->
                componentData = gson.fromJson(jsonElement, Header::class.java)
                    ?: throw MissingFieldException("Empty required field in JSON: RewardsComponent.data")

            "rewardCategory" ->
                componentData = gson.fromJson(jsonElement, RewardsCategory::class.java)
                    ?: throw MissingFieldException("Empty required field in JSON: RewardsComponent.data")

            "travel", "event" ->
                componentData = gson.fromJson(jsonElement, TravelAndEvents::class.java)
                    ?: throw MissingFieldException("Empty required field in JSON: RewardsComponent.data")


            "noRewardCategories" -> componentData = null
            else -> throw MissingFieldException("Not valid required field in JSON: RewardsComponent.type")
        }
        // The type string is kept exactly as received, so both "travel" and "event" produce
        // TravelAndEvents data but stay distinguishable.
        return RewardsComponent(type, componentData)
    }

    // Register adapters for String and CharArray types
    private fun registerStringAdapters(builder: GsonBuilder) {
        // CharArray gets only a serializer, so it is written as one JSON string; for example
        // ['a','b'] becomes "ab" rather than an array of characters.
        builder.registerTypeAdapter(
            String::class.java,
            JsonDeserializer { json, _, _ -> parseString(json) })
            .registerTypeAdapter(
                CharArray::class.java,
                JsonSerializer<CharArray> { src, _, _ -> serializeCharArray(src) })
    }

    // Parse a JSON element to a String object
    private fun parseString(json: JsonElement): String? {
        // Only JSON strings are accepted: {"name": 5} or an object value leaves a String field
        // null instead of being coerced to "5".
        return if (json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            json.asString
        } else {
            null
        }
    }

    // Register all type adapters
    private fun registerAllAdapters(builder: GsonBuilder) {
        // These registrations must precede registerValidationFactory in getGson, so that the
        // later-registered validation factory, which Gson consults first, wraps them.
        registerStringAdapters(builder)
        registerDateAdapters(builder)
        registerListAdapters(builder)
        registerRewardsComponentAdapter(builder)
        builder.create()
    }

    // Register a type adapter for RewardsComponent type
    private fun registerRewardsComponentAdapter(builder: GsonBuilder) {
        builder.registerTypeAdapter(
            RewardsComponent::class.java,
            JsonDeserializer { json, _, context -> parseRewardsComponent(json, context) })
    }

    // Serialize a CharArray to a JsonElement
    private fun serializeCharArray(src: CharArray): JsonElement {
        // Goes through the stored Gson, so the string is produced by the same configured instance,
        // including its string handling.
        return gson.toJsonTree(String(src))
    }

    // Add a type adapter factory to check for required fields after parsing
    private fun registerValidationFactory(builder: GsonBuilder) {
        builder.registerTypeAdapterFactory(object : TypeAdapterFactory {
            override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
                // The delegate is the adapter Gson would have used without this factory, so every
                // type, including custom and default ones, gains the required-field check.
                val delegate = gson.getDelegateAdapter(this, type)
                return ValidatingTypeAdapter(gson, delegate, type, this@GsonParser)
            }
        })
    }

    /**
     * Custom TypeAdapter that checks for required fields after parsing
     */
    private class ValidatingTypeAdapter<T : Any>(
        private val gson: Gson,
        private val delegateAdapter: TypeAdapter<T>,
        private val tokenType: TypeToken<T>,
        private val parser: GsonParser
    ) : TypeAdapter<T>() {

        override fun read(reader: JsonReader): T? {
            // The input is buffered into a tree first, so the delegate parses from memory and the
            // check runs on the finished object.
            val json = gson.getAdapter(JsonElement::class.java).read(reader)
            // Nested objects are read through their own wrapped adapters, so inner objects are
            // validated before the outer one.
            val obj = delegateAdapter.fromJsonTree(json)
            val clazz = tokenType.rawType
            if (obj != null) {
                parser.checkRequiredFields(obj, clazz)
            }
            return obj
        }

        override fun write(writer: JsonWriter, value: T?) {
            // Writing skips validation entirely.
            delegateAdapter.write(writer, value)
        }
    }

    // Report a parsing failure to analytics
    private fun reportParseFailure(clazz: Type, jsonElement: JsonElement?) {
        // Element types from List<X> are usually plain classes; a nested parameterized type such
        // as List<Header> fails the cast and takes the catch branch.
        val simpleName = try {
            val clazzCasted = clazz as Class<*>?
            clazzCasted!!.simpleName
        } catch (e: ClassCastException) {
            // Report the raw type when it is not a class
            Logger.logStackTrace("GsonParser", e)
            // No id is looked up in this case; the event carries only the type's toString().
            analyticsManager?.fireDataErrorAnalytics(clazz.toString(), null)
            return
        }

        var id: String? = null

        // Get the id value from a JSON object
        if (jsonElement != null && jsonElement.isJsonObject) {
            // A primitive id is stringified, so {"id": 7} on a failed Header reports ("header",
            // "7"); non-object elements or object ids report a null id.
            val idElement = jsonElement.asJsonObject["id"]
            if (idElement != null && idElement.isJsonPrimitive) {
                id = idElement.asString
            }
        }

        // Report with ID
        analyticsManager?.fireDataErrorAnalytics(simpleName.lowercase(Locale.getDefault()), id)
    }

    /**
     * Return all declared fields of the class and its superclasses
     * @param clazz class to get fields from
     * @return list of fields
     */
    private fun getAllDeclaredFields(clazz: Class<*>?): List<Field> {
        val res: MutableList<Field> = ArrayList()
        var cl: Class<*>? = clazz
        // Walks up to Object, collecting subclass fields before inherited ones, static and private
        // fields included; a null class gives an empty list.
        while (cl != null) {
            res.addAll(cl.declaredFields)
            cl = cl.superclass
        }
        return res
    }

    private fun isEmptyValue(value: Any?): Boolean {
        // Only null, "", and empty collections or maps count as empty; a whitespace string or an
        // empty array does not.
        return when (value) {
            null -> true
            is String -> "" == value
            is Collection<*> -> value.isEmpty()
            is Map<*, *> -> value.isEmpty()
            else -> false
        }
    }

    /**
     * Check all mandatory fields are properly set
     *
     * @param obj   Object
     * @param clazz Object class
     */
    private fun checkRequiredFields(obj: Any?, clazz: Class<*>) {
        var buffer: StringBuilder? = null
        for (field in getAllDeclaredFields(clazz)) {
            field.isAccessible = true
            val requiredField = field.getAnnotation(RequiredField::class.java)
            val notEmptyField = field.getAnnotation(NotEmpty::class.java)

            // Annotation for a mandatory field - value shouldn't be null
            if (requiredField != null) {
                field.isAccessible = true

                try {
                    // Null @RequiredField fields are collected instead of failing at once, so two
                    // null fields a and b in Foo give "Missing field in JSON: Foo: a,b". Read
                    // errors are printed and the field is skipped.
                    if (field[obj] == null) {
                        if (buffer == null) {
                            buffer = StringBuilder(clazz.simpleName + ": " + field.name)
                        } else {
                            buffer.append(",")
                            buffer.append(field.name)
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            } else {
                try {
                    // @NotEmpty is checked only on fields without @RequiredField. It throws
                    // immediately, so an empty @NotEmpty field raises ParseException even when
                    // missing @RequiredField fields have already been collected.
                    if (notEmptyField != null && isEmptyValue(field[obj])) {
                        throw ParseException("Empty required field in JSON: " + clazz.simpleName + ":" + field.name)
                    }
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        }

        // Reached only when no @NotEmpty check threw; it reports all null @RequiredField fields
        // together.
        if (buffer != null) {
            throw MissingFieldException("Missing field in JSON: $buffer")
        }
    }

    fun getGson(): Gson {
        val gsonBuilder = GsonBuilder()
        registerAllAdapters(gsonBuilder)
        // Registered after the type adapters so that it takes precedence and wraps them.
        registerValidationFactory(gsonBuilder)
        // The exclusion strategy applies to serialization only, so @SkipSerialization fields are
        // still filled when reading.
        val gson = gsonBuilder.addSerializationExclusionStrategy(AnnotationExclusionStrategy())
            .create()
        // Stored before returning, so the deserializer lambdas can use this instance when parsing
        // starts.
        this.gson = gson
        return gson
    }

    /**
     * Because of [SkipSerialization] field - custom [ExclusionStrategy] is required.
     */
    private class AnnotationExclusionStrategy : ExclusionStrategy {

        /**
         * No class is excluded; exclusion is decided per field.
         */
        override fun shouldSkipClass(clazz: Class<*>): Boolean {
            return false
        }

        override fun shouldSkipField(f: FieldAttributes): Boolean {
            // Any field carrying @SkipSerialization is left out of the output.
            return f.getAnnotation(SkipSerialization::class.java) != null
        }
    }
}

package serialization

import app.di.app
import app.di.get
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

/**
 * Types that carry their own serializer and JSON format, so they can be encoded without outside
 * configuration. (com.allevan.core.data.KiboSerializable is the same contract.)
 *
 * The serializer is given under one of several names; the defaults chain from [serializer2],
 * the one encoding uses, through every other name, so overriding any one of them is enough. The
 * last, [serializer], defaults to the serializer the serialization plugin generated for the class.
 */
interface JsonEncodable<T : JsonEncodable<T>> {

    fun serializer2(): KSerializer<T> = serializer2

    val serializer2: KSerializer<T> get() = serializer

    val serializer: KSerializer<T> get() = jsonSerializer

    val jsonSerializer: KSerializer<T> get() = jsonSerializer()

    fun jsonSerializer(): KSerializer<T> = kSerializer()

    fun kSerializer(): KSerializer<T> = typeSerializer()

    fun typeSerializer(): KSerializer<T> = serializer()

    /** The plugin-generated serializer of the concrete class; a class without one fails here. */
    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<T> = serializer(javaClass) as KSerializer<T>

    fun getFormat(): Json = JsonCodecs.defaultFormat()

    val json: Json get() = getFormat()

    fun serializeToString(): String = JsonCodecs.toJsonString(this)

    fun toJson(): String = serializeToString()

    fun toJsonElement(): JsonElement = JsonCodecs.toJsonElement(this)

    /** Encoding with an instance's own format and serializer (also imported as JsonCodecs). */
    class JsonCodecs private constructor() {
        object Encoder {
            @JvmStatic
            fun <T : JsonEncodable<T>> toJsonString(jsonEncodable: JsonEncodable<T>): String = JsonCodecs.toJsonString(jsonEncodable)
        }

        companion object {
            /**
             * Encodes with the instance's own format and serializer. A SerializationException or
             * ClassCastException is logged with the concrete class and message, then rethrown
             * unchanged, so callers still see the failure.
             */
            @JvmStatic
            @Suppress("UNCHECKED_CAST")
            fun <T : JsonEncodable<T>> toJsonElement(jsonEncodable: JsonEncodable<T>): JsonElement =
                encoding("JsonElement", jsonEncodable) {
                    jsonEncodable.getFormat().encodeToJsonElement(jsonEncodable.serializer2(), jsonEncodable as T)
                }

            /**
             * Same contract as toJsonElement, but produces a string. Both exception kinds are logged
             * and rethrown.
             */
            @JvmStatic
            @Suppress("UNCHECKED_CAST")
            fun <T : JsonEncodable<T>> toJsonString(jsonEncodable: JsonEncodable<T>): String =
                encoding("String", jsonEncodable) {
                    jsonEncodable.getFormat().encodeToString(jsonEncodable.serializer2(), jsonEncodable as T)
                }

            /**
             * Resolves the Json from the app resolver on every call, with the Unit qualifier and no
             * parameters.
             */
            @JvmStatic
            fun defaultFormat(): Json = get<Json>()

            private inline fun <R> encoding(kind: String, value: Any, block: () -> R): R =
                try {
                    block()
                } catch (e: SerializationException) {
                    logFailure("$kind encoding of ${value.javaClass} went wrong: ${e.message}")
                    throw e
                } catch (e: ClassCastException) {
                    logFailure("$kind encoding of ${value.javaClass} went wrong: ${e.message}")
                    throw e
                }

            @JvmStatic
            fun logFailure(message: String) {
                app.logger.error(message)
            }
        }
    }

    /** Decoding with the app's Json; a SerializationException is logged, then rethrown. */
    companion object {
        fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T =
            try {
                JsonCodecs.defaultFormat().decodeFromString(deserializer, string)
            } catch (e: SerializationException) {
                JsonCodecs.logFailure("String decoding of $javaClass went wrong: ${e.message}")
                throw e
            }

        fun <T> fromJson(deserializer: DeserializationStrategy<T>, element: JsonElement): T =
            try {
                JsonCodecs.defaultFormat().decodeFromJsonElement(deserializer, element)
            } catch (e: SerializationException) {
                JsonCodecs.logFailure("JsonElement decoding of $javaClass went wrong: ${e.message}")
                throw e
            }

        inline fun <reified T> decodeFromString(string: String): T = decodeFromString(serializer<T>(), string)

        inline fun <reified T> decodeFromJsonElement(element: JsonElement): T = fromJson(serializer<T>(), element)

        inline fun <reified T> decode(string: String): T = decodeFromString(string)

        inline fun <reified T> decode(element: JsonElement): T = decodeFromJsonElement(element)

        inline fun <reified T> parse(element: JsonElement): T = decodeFromJsonElement(element)

        inline fun <reified T> from(element: JsonElement): T = decodeFromJsonElement(element)

        inline fun <reified T> fromJsonElement(element: JsonElement): T = decodeFromJsonElement(element)

        inline fun <reified T> decodeJson(element: JsonElement): T = decodeFromJsonElement(element)

        inline fun <reified T> decodeOrLog(element: JsonElement): T = decodeFromJsonElement(element)

        inline fun <reified T> asJsonEncodable(element: JsonElement): T = decodeFromJsonElement(element)

        inline fun <reified T> toPojo(element: JsonElement): T = decodeFromJsonElement(element)
    }

    /** Java-side names of the default members. */
    object DefaultImpls {
        @JvmStatic fun <T : JsonEncodable<T>> serializeToString(value: JsonEncodable<T>): String = JsonCodecs.toJsonString(value)

        @JvmStatic fun getFormat(): Json = JsonCodecs.defaultFormat()

        @JvmStatic fun <T : JsonEncodable<T>> toJson(value: JsonEncodable<T>): JsonElement = JsonCodecs.toJsonElement(value)

        @JvmStatic fun <T : JsonEncodable<T>> toJsonElement(value: JsonEncodable<T>): JsonElement = JsonCodecs.toJsonElement(value)
    }

    object Defaults {
        @JvmStatic fun <T : JsonEncodable<T>> toJson(value: JsonEncodable<T>): String = JsonCodecs.toJsonString(value)

        @JvmStatic fun json(): Json = JsonCodecs.defaultFormat()
    }

    object Encoding {
        @JvmStatic fun <T : JsonEncodable<T>> toJsonElement(value: JsonEncodable<T>): JsonElement = JsonCodecs.toJsonElement(value)
    }
}

// Some callers import these names from the package; the companion members above are what runs.
inline fun <reified T> JsonEncodable.Companion.decode(element: JsonElement): T = decodeFromJsonElement(element)

inline fun <reified T> JsonEncodable.Companion.decodeJson(element: JsonElement): T = decodeFromJsonElement(element)

inline fun <reified T> JsonEncodable.Companion.fromJsonElement(element: JsonElement): T = decodeFromJsonElement(element)

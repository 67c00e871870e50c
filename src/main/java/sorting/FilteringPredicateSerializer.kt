/*
 * Converts FilteringPredicate values to and from JSON trees for kotlinx.serialization. serialize
 * and deserialize only check that the format is JSON and then hand the tree to toJson or fromJson.
 * Those two recurse through the nested predicates of Compound values. fromJson tries the keys in a
 * fixed order: tag, then where, then predicates.
 */
package sorting

import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * JSON form of a FilteringPredicate: `{"tag": "rock"}`, `{"where": "stageId = 2"}` or
 * `{"operator": "or", "predicates": [...]}` (operator "and" when left out). A bare array is read as
 * its predicates joined by "and".
 */
object FilteringPredicateSerializer : KSerializer<FilteringPredicate> {

    /**
     * The descriptor lists no elements, because toJson and fromJson build and read the JSON shape
     * by hand.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.allevan.lorroren.filtering.FilteringPredicate")

    override fun serialize(encoder: Encoder, value: FilteringPredicate) {
        // Only a JsonEncoder can take a JsonElement, so any other format fails here with a
        // SerializationException.
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("FilteringPredicate can only be written as JSON")
        jsonEncoder.encodeJsonElement(toJson(value))
    }

    override fun deserialize(decoder: Decoder): FilteringPredicate {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("FilteringPredicate can only be read from JSON")
        return fromJson(jsonDecoder.decodeJsonElement())
    }

    fun toJson(value: FilteringPredicate): JsonElement =
        when (value) {
            is FilteringPredicate.Tag -> buildJsonObject { put("tag", value.value) }
            is FilteringPredicate.Where -> buildJsonObject { put("where", value.clause) }
            is FilteringPredicate.Compound -> buildJsonObject {
                // Any operator other than AND is written as "or", and fromJson reads it back, so a
                // round trip keeps the operator.
                put("operator", if (value.operator == FilteringPredicate.Operator.AND) "and" else "or")
                // The operator is always written. A bare array read by fromJson therefore comes
                // back in this object form with "and".
                put("predicates", JsonArray(value.predicates.map { toJson(it) }))
            }
        }

    fun fromJson(element: JsonElement): FilteringPredicate {
        // An empty array gives Compound(AND, emptyList()).
        if (element is JsonArray) {
            return FilteringPredicate.Compound(FilteringPredicate.Operator.AND, element.map { fromJson(it) })
        }
        val json = element as? JsonObject ?: throw SerializationException("Not a filtering predicate: $element")
        // The first key found wins: {"tag": "rock", "where": "x"} gives Tag("rock"), and any other
        // keys are ignored.
        json["tag"]?.let { return FilteringPredicate.Tag(text(it, "tag")) }
        json["where"]?.let { return FilteringPredicate.Where(text(it, "where")) }
        val predicates = json["predicates"] as? JsonArray
            ?: throw SerializationException("A filtering predicate needs tag, where or predicates: $element")
        // Matching ignores case, so "OR" gives OR. An explicit JSON null is not a string and fails
        // in text.
        val operator = when (val name = json["operator"]?.let { text(it, "operator") }?.lowercase()) {
            null, "and" -> FilteringPredicate.Operator.AND
            "or" -> FilteringPredicate.Operator.OR
            else -> throw SerializationException("Unknown filtering operator $name")
        }
        return FilteringPredicate.Compound(operator, predicates.map { fromJson(it) })
    }

    /**
     * Only string primitives pass: "2" gives "2", while a number 2, null, an object or an array
     * throw.
     */
    private fun text(element: JsonElement, name: String): String =
        (element as? JsonPrimitive)?.takeIf { it.isString }?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("$name must be a string: $element")
}

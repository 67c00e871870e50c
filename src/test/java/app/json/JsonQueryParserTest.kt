/*
 * Parses path queries and comparisons and evaluates each against one fixed document. A path yields
 * the JSON value found, and a comparison yields a JSON boolean.
 */
package app.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

/** The metadata query language: paths into a JSON document and comparisons. */
class JsonQueryParserTest {
    private val document = Json.parseToJsonElement("""{"user":{"age":20,"tags":["a","b"]}}""")

    @Test
    fun aPathReadsAValueAndAComparisonGivesABoolean() {
        assertEquals(JsonPrimitive(20), JsonQueryParser.parse(".user.age").evaluate(document))
        assertEquals(JsonPrimitive(true), JsonQueryParser.parse(".user.age >= 18").evaluate(document))
        assertEquals(JsonPrimitive(false), JsonQueryParser.parse(".user.age == 21").evaluate(document))
        // The integer 20 equals 20.0, so equality here compares numeric values rather than their
        // text.
        assertEquals(JsonPrimitive(true), JsonQueryParser.parse(".user.age == 20.0").evaluate(document))
    }
}

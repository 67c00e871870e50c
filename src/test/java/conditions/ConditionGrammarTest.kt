/*
 * Parses predicate strings with ConditionGrammar.rootExpression and evaluates them against a map
 * from condition id to a lambda that returns a fixed boolean. This checks NOT, AND, OR, grouping
 * and left-to-right chaining, and that an incomplete expression throws.
 */
package conditions

import app.parser.ParserUtilsKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The predicate grammar of a condition set: ids, NOT, AND, OR and parentheses. */
class ConditionGrammarTest {
    private fun evaluate(expression: String, vararg values: Pair<String, Boolean>): Boolean {
        val predicate = ParserUtilsKt.parse(expression, ConditionGrammar.rootExpression)
        val conditions = LinkedHashMap<Any, Any>()
        for ((id, value) in values) {
            // Each id maps to a function giving its boolean, which is the form the parsed
            // predicate evaluates.
            conditions[id] = { value }
        }
        return predicate.evaluate(conditions)
    }

    @Test
    fun notAndOrOverNamedConditions() {
        assertTrue(evaluate("a AND NOT b", "a" to true, "b" to false))
        assertFalse(evaluate("a AND NOT b", "a" to true, "b" to true))
        assertTrue(evaluate("a OR b", "a" to false, "b" to true))
        assertFalse(evaluate("NOT a", "a" to true))
    }

    @Test
    fun parenthesesGroup() {
        // With b AND c false, only a could make this true, and a is false.
        assertFalse(evaluate("a OR (b AND c)", "a" to false, "b" to true, "c" to false))
        // The parentheses make the OR happen first: (false OR true) AND true gives true.
        assertTrue(evaluate("(a OR b) AND c", "a" to false, "b" to true, "c" to true))
    }

    @Test
    fun andAndOrChainLeftToRight() {
        // (a OR b) AND c, not a OR (b AND c)
        assertEquals(false, evaluate("a OR b AND c", "a" to true, "b" to false, "c" to false))
    }

    @Test(expected = Throwable::class)
    fun aMalformedPredicateDoesNotParse() {
        // "a AND" lacks a right operand, so parsing throws.
        ParserUtilsKt.parse("a AND", ConditionGrammar.rootExpression)
    }
}

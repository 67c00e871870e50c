/*
 * Turns condition text into a Predicate; ConditionParser is the implementation shown.
 */
package conditions;

public interface ConditionParserFactory {
    Predicate parse(String predicate);
}

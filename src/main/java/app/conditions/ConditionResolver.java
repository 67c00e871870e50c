/*
 * Evaluates a condition against a JSON projection, once or as a Boolean flow.
 */
package app.conditions;

import kotlinx.serialization.json.JsonElement;

public interface ConditionResolver {
    boolean evaluate(JsonElement projection);

    kotlinx.coroutines.flow.Flow<Boolean> observe(JsonElement projection);
}

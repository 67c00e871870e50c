package app.conditions;

import kotlinx.serialization.json.JsonElement;

/**
 * Both methods take the same projection; evaluate answers once, while observe returns a jp.h_2.
 */
public interface ConditionResolver {
    boolean evaluate(JsonElement projection);

    jp.h_2<Boolean> observe(JsonElement projection);
}

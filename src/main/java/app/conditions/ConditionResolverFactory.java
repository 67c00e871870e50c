/*
 * Builds a resolver for a condition key and its JSON metadata.
 */
package app.conditions;

import com.allevan.core.conditions.ConditionInfo;

import kotlinx.serialization.json.JsonElement;

public interface ConditionResolverFactory {
    ConditionResolver create(ConditionInfo.Key key, JsonElement metadata);
}

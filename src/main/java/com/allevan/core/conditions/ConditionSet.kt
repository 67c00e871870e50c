/*
 * Serializable pairing of a predicate string with named ConditionInfo entries, compared by value
 * on both fields.
 */
package com.allevan.core.conditions

import kotlinx.serialization.Serializable

@Serializable
public class ConditionSet(
    public val predicate: String,
    public val conditions: Map<String, ConditionInfo>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConditionSet) return false

        if (predicate != other.predicate) return false
        // Map equality compares entries, not map type or order, so two sets built from different
        // map implementations with equal contents are equal.
        if (conditions != other.conditions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = predicate.hashCode()
        result = 31 * result + conditions.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConditionSet(predicate=$predicate, conditions=$conditions)"
    }
}

/*
 * Serializable description of one condition: a versioned key naming it, optional JSON parameters
 * and a fallback flag. Equality, hashing and text form are written by hand over all three fields,
 * so instances with equal key, params and fallback match and can serve as map keys.
 */
package com.allevan.core.conditions

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.BaseModel

@Serializable
public class ConditionInfo(
    @JvmField public val key: Key,
    @JvmField public val params: JsonElement? = null,
    @JvmField public val fallback: Boolean
) {

    @Serializable
    data class Key(
        val name: String,
        @Required val version: Int = 1
    ) : BaseModel()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConditionInfo) return false

        if (key != other.key) return false
        if (params != other.params) return false
        if (fallback != other.fallback) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // A null params contributes 0, and fallback adds 1 or 0, keeping the hash consistent with
        // equals.
        result = 31 * result + (params?.hashCode() ?: 0)
        result = 31 * result + (if (fallback) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ConditionInfo(key=$key, params=$params, fallback=$fallback)"
    }
}

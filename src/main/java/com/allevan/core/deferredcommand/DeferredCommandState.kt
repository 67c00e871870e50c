/*
 * Pairs a command key with optional bytes and gives each instance a random id. Equality and
 * hashing use that id alone, so two states with the same key and data stay distinct in a set.
 */
package com.allevan.core.deferredcommand

import kotlinx.serialization.Serializable
import java.util.Arrays
import java.util.UUID

@Serializable
class DeferredCommandState(
    val key: DeferredCommandKey,
    val data: ByteArray? = null,
) {
    val id: String = UUID.randomUUID().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DeferredCommandState
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        // The id is left out; Arrays.toString prints the byte contents or null.
        return "DeferredCommandState(key=$key, data=${Arrays.toString(data)})"
    }
}

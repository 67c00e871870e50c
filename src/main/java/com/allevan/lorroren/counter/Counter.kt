/*
 * Declares a counter that counts items matching a FilteringPredicate, carries optional JSON
 * params, and builds a value of its JsonEncodable type T from such params.
 */
package com.allevan.lorroren.counter

import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

interface Counter<T: JsonEncodable<T>> {

    @Serializable
    data class Key(
        val name: String,
        @Required val version: Int = 1,
    )

    suspend fun count(predicate: FilteringPredicate): Int

    val params: JsonElement?

    fun fromParams(params: JsonElement?): T
}

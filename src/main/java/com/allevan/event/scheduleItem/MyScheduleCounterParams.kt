/*
 * Wraps an optional filtering predicate in a serializable value and supplies its kotlinx
 * serializer so it can be encoded as JSON.
 */
package com.allevan.event.scheduleItem

import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable
import sorting.FilteringPredicateSerializer

/**
 * The predicate goes through FilteringPredicateSerializer and defaults to null when absent.
 */
@Serializable
data class MyScheduleCounterParams(
    @Serializable(FilteringPredicateSerializer::class)
    val predicate: FilteringPredicate? = null
) : JsonEncodable<MyScheduleCounterParams> {
    /**
     * Returns the plugin-generated companion serializer for JsonEncodable.
     */
    override fun kSerializer(): KSerializer<MyScheduleCounterParams> = serializer()
}

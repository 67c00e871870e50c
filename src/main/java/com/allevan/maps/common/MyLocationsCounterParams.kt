/*
 * Holds an optional filtering predicate as JSON-encodable parameters, and hands its generated
 * serializer to JsonEncodable.
 */
package com.allevan.maps.common

import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable
import sorting.FilteringPredicateSerializer

@Serializable
data class MyLocationsCounterParams(
    @Serializable(with = FilteringPredicateSerializer::class)
    val predicate: FilteringPredicate? = null,
) : JsonEncodable<MyLocationsCounterParams> {
    override val serializer: KSerializer<MyLocationsCounterParams>
        get() = serializer()
}

/*
 * Wraps an optional FilteringPredicate in a kotlinx-serializable data class and exposes its
 * generated serializer through JsonEncodable.
 */
package com.allevan.event.activity

import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class MyActivitiesCounterParams(
    val predicate: FilteringPredicate? = null
) : JsonEncodable<MyActivitiesCounterParams> {
    /**
     * Returns the serializer that the kotlinx.serialization plugin generates for this class.
     */
    override val serializer2: KSerializer<MyActivitiesCounterParams>
        get() = serializer()
}

/*
 * Builds a JSON-encodable snapshot of filtering from a FilteringInput: the predicate is kept as
 * is, and each named filter becomes a FilterInfo under the same key.
 */
package com.allevan.lorroren.filtering

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class FilteringInfo(val predicate: FilteringPredicate, val filters: Map<String, FilterInfo> = emptyMap()) :
    JsonEncodable<FilteringInfo> {
    constructor(input: FilteringInput) : this(
        predicate = input.predicate,
        filters = input.filters.mapValues {
            // Checkbox filters keep label, operator and index, while options are converted one by
            // one.
            when (val filter = it.value) {
                is FilteringInput.Filter.CheckBoxFilter -> FilterInfo.CheckBox(
                    label = filter.label,
                    operator = filter.operator,
                    options = filter.options.map { option -> FilterInfo.CheckBox.Option(option) },
                    index = it.value.index
                )
            }
        }
    )

    /**
     * Gives JsonEncodable the generated serializer for this class.
     */
    override fun kSerializer(): KSerializer<FilteringInfo> = Companion.serializer()
}

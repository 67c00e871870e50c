package com.allevan.lorroren.filtering

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Filtering as a list screen's parameters describe it: the predicate that always applies and the
 * filters the user may set, by id. FilteringInfo is built from it.
 */
@Serializable
data class FilteringInput(
    val predicate: FilteringPredicate,
    val filters: Map<String, Filter> = emptyMap(),
) {

    @Serializable
    sealed class Filter {
        /** Place of the filter in the filtering bar. */
        abstract val index: Int

        /**
         * Options shown as check boxes; the active ones are joined by the operator.
         */
        @Serializable
        @SerialName("checkbox")
        data class CheckBoxFilter(
            val label: String,
            val operator: FilteringPredicate.Operator = FilteringPredicate.Operator.OR,
            val options: List<CheckBoxOption>,
            override val index: Int = 0,
        ) : Filter() {

            @Serializable
            data class CheckBoxOption(
                val label: String,
                val predicate: FilteringPredicate,
                val isActive: Boolean = false,
            )
        }
    }
}

/*
 * Describes filter state in serializable form: a CheckBox filter keeps a label, an operator, an
 * index and options, each with a label, a predicate and an active flag.
 */
package com.allevan.lorroren.filtering

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Encoded and decoded through FilterInfoSerializer, not the generated sealed-class serializer.
 */
@Serializable(FilterInfoSerializer::class)
sealed class FilterInfo {

    @Serializable
    data class CheckBox(
        val label: String,
        val operator: FilteringPredicate.Operator,
        val options: List<Option>,
        val index: Int,
    ) : FilterInfo() {
        @Serializable
        data class Option(val label: String, val predicate: FilteringPredicate, val isActive: Boolean = false) {
            /**
             * Copies one FilteringInput checkbox option field for field.
             */
            constructor(option: FilteringInput.Filter.CheckBoxFilter.CheckBoxOption) : this(
                label = option.label,
                predicate = option.predicate,
                isActive = option.isActive,
            )
        }

        // Type tag, always written and required when reading
        @Required
        val type: String = "checkbox"
    }
}

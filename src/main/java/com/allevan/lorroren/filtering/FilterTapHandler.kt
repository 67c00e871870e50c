package com.allevan.lorroren.filtering

import callbacks.TapCallback

/**
 * Tap on an option of the filter selector: turns the option on or off.
 */
data class FilterTapHandler(
    private val handler: FilteringHandler,
    private val filterId: String,
    private val optionIndex: Int,
    private val category: String?,
) : TapCallback<Unit> {

    override fun invoke() {
        handler.log("Filter $filterId option $optionIndex tapped on ${category ?: "a list"}")
        handler.toggle(filterId, optionIndex)
    }
}

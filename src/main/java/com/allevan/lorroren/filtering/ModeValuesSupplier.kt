package com.allevan.lorroren.filtering

// Supplies the serializer of FilteringHandler.Mode
class ModeValuesSupplier : () -> Any {

    override fun invoke() = FilteringHandler.Mode.serializer()

    companion object {
        val instance = ModeValuesSupplier()
    }
}

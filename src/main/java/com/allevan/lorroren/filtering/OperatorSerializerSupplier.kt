/*
 * Exposes the Operator serializer as a shared no-argument function typed to return Any.
 */
package com.allevan.lorroren.filtering

// Supplies the serializer of FilteringPredicate.Operator
class OperatorSerializerSupplier : () -> Any {

    override fun invoke() = FilteringPredicate.Operator.serializer()

    companion object {
        val instance = OperatorSerializerSupplier()
    }
}

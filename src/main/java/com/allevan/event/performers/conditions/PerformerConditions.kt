/*
 * Registers a provider for IsInMyPerformersCondition under the condition's key.
 */
package com.allevan.event.performers.conditions

import app.conditions.ConditionResolver
import binding.BindingRegistrar
import definition.BindingKind
import store.StoredListStore

/**
 * The "Event.IsInMyPerformers" condition, over My Performers (StoredListStore "MyPerformers").
 */
object PerformerConditions {

    @JvmStatic
    fun register(registrar: BindingRegistrar) {
        // Each build resolves the "MyPerformers" string store from the resolver and ignores the
        // parameters.
        registrar.bind(ConditionResolver::class, BindingKind.PROVIDER, IsInMyPerformersCondition.key) { resolver, _ ->
            IsInMyPerformersCondition(resolver.get<StoredListStore<String>>("MyPerformers"))
        }
    }
}

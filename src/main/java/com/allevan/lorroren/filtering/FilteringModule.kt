package com.allevan.lorroren.filtering

import app.di.DependencyAssembly
import binding.BindingRegistrar
import definition.BindingKind
import resolution.ComponentResolver

/**
 * A new filtering handler for each list screen that filters, built from the parameters its view
 * model is resolved with: the starting mode, then the filtering info per mode.
 */
class FilteringModule : DependencyAssembly {

    override fun register(registrar: BindingRegistrar) {
        registrar.bind<FilteringHandler>(BindingKind.PROVIDER) { _, params ->
            FilteringHandler.fromParameters(params.values)
        }
    }

    override fun resolve(resolver: ComponentResolver) {
    }
}

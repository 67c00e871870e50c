/*
 * Registers the two project features by their keys, with each factory returning a new feature
 * instance. It also binds two view models under ViewModel, with their class as the qualifier and
 * the PROVIDER kind.
 */
package app.projects

import androidx.lifecycle.ViewModel
import app.content.coroutines.NamedValues
import app.di.DependencyAssembly
import app.multiproject.ProjectTagListViewModel
import app.multiproject.ProjectTagSelectionViewModel
import binding.BindingRegistrar
import definition.BindingKind
import injection.DiHelper
import kotlinx.coroutines.Dispatchers
import norritia.NorriTia
import resolution.ComponentResolver
import timezone.ZoneIdProvider

/**
 * The project switch: the picker and switching features, and their view models (bound under
 * ViewModel with their class as the qualifier, as ViewModelFactory looks them up).
 */
class ProjectsModule : DependencyAssembly {

    override fun register(registrar: BindingRegistrar) {
        DiHelper.bindFeature(registrar, NorriTiaFeature.FEATURE_KEY) { _, _ -> NorriTiaFeature() }
        DiHelper.bindFeature(registrar, ProjectSwitchingFeature.FEATURE_KEY) { _, _ -> ProjectSwitchingFeature() }
        // The selection view model gets NamedValues and ZoneIdProvider from the resolver each time
        // it is created.
        registrar.bind(ViewModel::class, BindingKind.PROVIDER, ProjectTagSelectionViewModel::class.java) { resolver, _ ->
            ProjectTagSelectionViewModel(resolver.get<NamedValues>(), resolver.get<ZoneIdProvider>())
        }
        // The list view model takes NorriTia from the resolver but is always given Dispatchers.IO
        // rather than a resolved dispatcher.
        registrar.bind(ViewModel::class, BindingKind.PROVIDER, ProjectTagListViewModel::class.java) { resolver, _ ->
            ProjectTagListViewModel(resolver.get<NorriTia>(), Dispatchers.IO)
        }
    }

    override fun resolve(resolver: ComponentResolver) {
    }
}

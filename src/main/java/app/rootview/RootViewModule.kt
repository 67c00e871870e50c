/*
 * Registers the root view's bindings; each lambda builds its object from whatever the
 * ComponentResolver returns when the binding is first needed. RootConfigSource is bound twice:
 * once plainly and once as a provider under the "recipe" qualifier that resolves the plain
 * binding. The layout manager is assembled from six resolved components plus a coroutine scope
 * resolved under the "singleThreadScope" qualifier. resolve does nothing.
 */
package app.rootview

import activitylifecycle.ActivityLifecycleObserver
import android.content.Context
import navigationstate.NavigationStateCache
import app.conditions.ConditionSetEvaluator
import app.content.coroutines.NamedValues
import app.di.DependencyAssembly
import app.onboarding2.OnboardingConfigurationSource
import binding.BindingRegistrar
import definition.BindingKind
import feature.layout.FeatureInitializerResolver
import injection.DiHelper
import binding.ParametersHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import navigation.Navigator
import resolution.ComponentResolver

/**
 * The root view: its state (Navigator, also resolved as StateFlow of the root fragment), its
 * configuration (a content recipe) and the root layout manager.
 */
class RootViewModule : DependencyAssembly {

    override fun register(registrar: BindingRegistrar) {
        registrar.bind<Navigator> { _, _ -> Navigator() }

        // Reads Navigator.currentFragment from the class itself rather than from the Navigator
        // instance bound above.
        registrar.bind<StateFlow<*>> { _, _ -> Navigator.currentFragment }

        registrar.bind<RootConfigSource> { _, _ -> RootConfigSource() }

        // the same source as the content recipe that fills it
        registrar.bind<RootConfigSource>(BindingKind.PROVIDER, "recipe") { resolver, _ -> resolver.find(RootConfigSource::class.java) }

        registrar.bind<ScreenEventSource> { _, _ -> ScreenEventSource() }

        registrar.bind<ActivityLifecycleObserver> { _, _ -> ActivityLifecycleObserver() }

        // The cache is built from the Context the container holds.
        registrar.bind<NavigationStateCache> { resolver, _ -> NavigationStateCache(resolver.find(Context::class.java)) }

        registrar.bind<RootLayoutManager> { resolver, _ ->
            ConcreteRootLayoutManager(
                resolver.find(FeatureInitializerResolver::class.java),
                resolver.find(OnboardingConfigurationSource::class.java),
                resolver.find(Navigator::class.java),
                resolver.find(RootConfigSource::class.java),
                resolver.find(NamedValues::class.java),
                resolver.find(ConditionSetEvaluator::class.java),
                DiHelper.unwrap(resolver.resolve(CoroutineScope::class, "singleThreadScope", ParametersHolder())) as CoroutineScope,
            )
        }
    }

    /**
     * All wiring happens in register; nothing is resolved eagerly.
     */
    override fun resolve(resolver: ComponentResolver) {
    }

    /**
     * Resolves by Kotlin class with Unit as the qualifier and no parameters, then casts;
     * Class.cast throws ClassCastException if the container returns another type.
     */
    private fun <T : Any> ComponentResolver.find(type: Class<T>): T =
        type.cast(DiHelper.unwrap(resolve(type.kotlin, Unit, ParametersHolder())))
}

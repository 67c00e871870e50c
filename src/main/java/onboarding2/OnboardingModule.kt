package onboarding2

import adfilter.AdFilter
import android.content.Context
import app.conditions.ConditionResolver
import app.di.DependencyAssembly
import app.localstorage.LocalStorageResolver
import app.onboarding.MainActionCardPage
import app.onboarding2.OnboardingConfigFileSource
import app.onboarding2.OnboardingConfigurationLoader
import app.onboarding2.OnboardingConfigurationSource
import app.widgets2.LazyProvider
import binding.BindingRegistrar
import binding.ParametersHolder
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.onboarding.OnboardingContext
import com.allevan.lorroren.onboarding.ads.AdOnboardingPageHandler
import com.allevan.lorroren.onboarding.pages.OnboardingPageCompletionCondition
import definition.BindingKind
import imageservice.ImageService
import injection.DiHelper
import navigation.routing.RouteResolver
import onboarding.FeatureNavigator
import onboarding.Navigator
import onboarding3.LayoutResolver
import onboarding3.OnboardingFeature
import resolution.ComponentResolver

/**
 * The onboarding configuration: one holder for the whole app (the root layout reads it to wrap
 * the first feature in onboarding), its recipe and its override source (the app's own onboarding
 * file). Then the onboarding feature and screen, the pages this module brings (ad, main action
 * card) under their page keys, the page completion condition, and the navigator that opens a
 * route's feature once (FeatureNavigator).
 */
class OnboardingModule : DependencyAssembly {

    override fun register(registrar: BindingRegistrar) {
        registrar.bind<OnboardingConfigurationSource> { _, _ -> OnboardingConfigurationSource() }

        registrar.bind<OnboardingConfigurationLoader>(BindingKind.PROVIDER, "recipe") { resolver, _ ->
            OnboardingConfigurationLoader(resolver.find(OnboardingConfigurationSource::class.java))
        }

        registrar.bind<OnboardingConfigFileSource>(BindingKind.PROVIDER, "recipeOverride") { resolver, _ ->
            OnboardingConfigFileSource(resolver.find(Context::class.java), resolver.find(OnboardingConfigurationSource::class.java))
        }

        DiHelper.bindFeature(registrar, OnboardingFeature.FEATURE_KEY) { resolver, _ -> OnboardingFeature(resolver) }

        registrar.bind<OnboardingFragmentFactory>(BindingKind.PROVIDER) { _, parameters ->
            OnboardingFragmentFactory(parameters.get(0) as OnboardingContext)
        }

        registrar.bind<LayoutResolver>(BindingKind.PROVIDER, AdOnboardingPageHandler.PAGE_KEY) { resolver, _ ->
            AdOnboardingPageHandler(AdFilter(resolver.find(ImageService::class.java)))
        }

        registrar.bind<LayoutResolver>(BindingKind.PROVIDER, MainActionCardPage.pageKey) { _, _ -> MainActionCardPage() }

        registrar.bind<ConditionResolver>(BindingKind.PROVIDER, OnboardingPageCompletionCondition.key) { resolver, _ ->
            OnboardingPageCompletionCondition(LazyProvider(LocalStorageResolver::class, resolver, Unit))
        }

        registrar.bind<Navigator>(BindingKind.PROVIDER) { resolver, _ ->
            FeatureNavigator(
                resolver.find(NavigationRouter::class.java),
                resolver.find(RouteResolver::class.java),
                LazyProvider(LocalStorageResolver::class, resolver, Unit),
            )
        }
    }

    override fun resolve(resolver: ComponentResolver) {
    }

    private fun <T : Any> ComponentResolver.find(type: Class<T>): T =
        type.cast(DiHelper.unwrap(resolve(type.kotlin, Unit, ParametersHolder())))
}

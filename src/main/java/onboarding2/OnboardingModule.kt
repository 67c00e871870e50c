package onboarding2

import android.content.Context
import app.di.DependencyAssembly
import app.onboarding2.OnboardingConfigFileSource
import app.onboarding2.OnboardingConfigurationSource
import binding.BindingRegistrar
import binding.ParametersHolder
import definition.BindingKind
import injection.DiHelper
import resolution.ComponentResolver

/**
 * The onboarding configuration: one holder for the whole app (the root layout reads it to wrap
 * the first feature in onboarding), and its override source (the app's own onboarding file).
 */
class OnboardingModule : DependencyAssembly {

    override fun register(registrar: BindingRegistrar) {
        registrar.bind<OnboardingConfigurationSource> { _, _ -> OnboardingConfigurationSource() }

        registrar.bind<OnboardingConfigFileSource>(BindingKind.PROVIDER, "recipeOverride") { resolver, _ ->
            OnboardingConfigFileSource(resolver.find(Context::class.java), resolver.find(OnboardingConfigurationSource::class.java))
        }
    }

    override fun resolve(resolver: ComponentResolver) {
    }

    private fun <T : Any> ComponentResolver.find(type: Class<T>): T =
        type.cast(DiHelper.unwrap(resolve(type.kotlin, Unit, ParametersHolder())))
}

/*
 * Turns a FeatureInfo into a Fragment by resolving a FeatureInitializer from the DI container
 * under the feature key. When onboarding JSON is present, the initializer's resolved layout is
 * paired with the decoded onboarding pages and wrapped by the onboarding fragment factory.
 * Otherwise the initializer creates the fragment directly from params.
 */
package com.allevan.lorroren.navigation.feature

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.onboarding.OnboardingContext
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import app.di.diContainer
import feature.layout.FeatureInitializer
import feature.layout.FeatureInitializerResolver
import feature.layout.FeatureResolverException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import onboarding2.OnboardingFragmentFactory as OnboardingFactory
import serialization.JsonEncodable

class DIFeatureResolver() : FeatureInitializerResolver {

    override fun createFragment(featureInfo: FeatureInfo): Fragment {
        val params = featureInfo.params
        val onboarding = featureInfo.onboarding

        return if (onboarding != null) {
            val pages = createInitializer(featureInfo).resolveLayout(params)
            val decodedOnboarding = JsonEncodable.toPojo<OnboardingParams>(onboarding)
            // The inner FeatureInfo leaves onboarding at its null default, so it carries only the
            // key and params.
            val onboardingContext = OnboardingContext(
                pages,
                decodedOnboarding.pages,
                FeatureInfo(key = featureInfo.key, params = params),
                false,
            )
            OnboardingFactory.create(onboardingContext)
        } else {
            createInitializer(featureInfo).createFragment(params)
        }
    }

    /**
     * A null resolution under the key throws FeatureResolverException naming that key instead of
     * returning null.
     */
    override fun createInitializer(featureInfo: FeatureInfo): FeatureInitializer =
        diContainer().resolve(FeatureInitializer::class, featureInfo.key, null).value as FeatureInitializer? ?: throw FeatureResolverException(featureInfo.key)

    /**
     * The shape the onboarding JSON is decoded into; the serializer property ties JsonEncodable to
     * the generated serializer.
     */
    @Serializable
    data class OnboardingParams(val pages: List<OnboardingPageInfo>) : JsonEncodable<OnboardingParams> {
        override val serializer: KSerializer<OnboardingParams>
            get() = Companion.serializer()
    }
}

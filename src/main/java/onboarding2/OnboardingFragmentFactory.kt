package onboarding2

import androidx.fragment.app.n_2
import com.allevan.lorroren.onboarding.OnboardingContext

/**
 * Builds the onboarding screen for a context: its pages one after the other, then its feature.
 * Bound as a provider taking the context as its parameter (OnboardingFeature); the root layout and
 * the feature resolver build it directly.
 */
class OnboardingFragmentFactory(private val context: OnboardingContext) {

    fun create(): n_2 = OnboardingFragment(context)

    companion object {
        @JvmStatic
        fun create(context: OnboardingContext): n_2 = OnboardingFragmentFactory(context).create()
    }
}

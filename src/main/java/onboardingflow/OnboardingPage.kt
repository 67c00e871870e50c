package onboardingflow

import androidx.fragment.app.Fragment
import mirazo.ScreenViewTracker

/**
 * A page of an onboarding, a fragment its page key's LayoutResolver built: the onboarding logs the
 * page's screen view when it shows the page, and the page tells the onboarding when it is done.
 */
interface OnboardingPage {
    /**
     * The screen view logged when the page is shown; null when the page has no onboarding
     * analytics.
     */
    fun pageInfo(): ScreenViewTracker?

    /**
     * The onboarding showing this page; null when the page is shown on its own.
     */
    fun onboardingListener(): OnboardingListener? =
        generateSequence((this as Fragment).parentFragment) { it.parentFragment }
            .filterIsInstance<OnboardingListener>()
            .firstOrNull()
}

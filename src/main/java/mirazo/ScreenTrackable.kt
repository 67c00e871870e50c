package mirazo

import androidx.fragment.app.Fragment

/**
 * A screen that can be shown as an onboarding page: analytics is the screen view it logs there,
 * null when the page has no onboarding analytics.
 */
interface ScreenTrackable {
    val analytics: ScreenViewTracker?

    companion object {
        /**
         * The failure of an onboarding screen opened without its page id.
         */
        fun missingPageId(fragment: Fragment): IllegalStateException =
            IllegalStateException("${fragment.javaClass.simpleName} needs an onboarding page id")
    }
}

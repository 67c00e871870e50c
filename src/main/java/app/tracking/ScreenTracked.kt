package app.tracking

import androidx.fragment.app.Fragment
import mirazo.ScreenViewTracker

/**
 * A screen that can be shown as an onboarding page: analyticsEvent is the screen view it logs
 * there (null without onboarding analytics), pageId the page it stands for.
 */
interface ScreenTracked {
    val analyticsEvent: ScreenViewTracker?
    val pageId: String

    companion object {
        /**
         * The failure of an onboarding screen opened without its page id.
         */
        fun missingPageId(fragment: Fragment): IllegalStateException =
            IllegalStateException("${fragment.javaClass.simpleName} needs an onboarding page id")
    }
}

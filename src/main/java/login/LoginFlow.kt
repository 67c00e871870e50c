package login

import onboardingflow.OnboardingListener
import onboardingflow.OnboardingPage

/**
 * The onboarding a login page is part of: completing the login completes the page.
 */
class LoginFlow(private val listener: OnboardingListener) {

    /** The login under [key] (the page id) is done. */
    fun onComplete(key: String, completed: Boolean) {
        listener.onPageCompleted(key, completed)
    }

    companion object {
        /** The flow of the onboarding showing [page]; null when the page is shown on its own. */
        @JvmStatic
        fun from(page: OnboardingPage): LoginFlow? = page.onboardingListener()?.let { LoginFlow(it) }
    }
}

package onboardingflow

/**
 * Is told when a page of the onboarding it shows is done.
 */
interface OnboardingListener {
    /**
     * The page is done: completed, or left without completing it when completed is false. The
     * onboarding moves on to its next page.
     */
    fun onPageCompleted(pageId: String, completed: Boolean)
}

package conditionflow

import com.allevan.lorroren.onboarding.pages.OnboardingPageCompletionCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Whether a page completion condition holds, again each time the completed pages change.
 */
internal class PageCompletionFlow(
    completedPages: Flow<*>,
    condition: OnboardingPageCompletionCondition,
    parameter: OnboardingPageCompletionCondition.OnboardingPageCompletionConditionData,
) : Flow<Boolean> by completedPages.map({ condition.matches(parameter) }).distinctUntilChanged()

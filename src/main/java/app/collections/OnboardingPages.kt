package app.collections

import app.conditions.ConditionSetEvaluator
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo

/**
 * The onboarding pages whose conditions hold now (a page without conditions always does), in
 * their order.
 */
fun List<OnboardingPageInfo>.toPageInfos(evaluator: ConditionSetEvaluator): List<OnboardingPageInfo> =
    filter { evaluator.isSatisfied(it.conditionSet, it.id) }

/*
 * Serializable description of one onboarding page: an id, a versioned page key, optional free-form
 * JSON params and an optional condition set exposed through ConditionHolder.
 */
package com.allevan.lorroren.onboarding.pages

import com.allevan.core.conditions.ConditionSet
import condition.ConditionProvider as ConditionHolder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class OnboardingPageInfo(
    val id: String,
    val key: OnboardingPageKey,
    val params: JsonElement? = null,
    override val conditionSet: ConditionSet? = null,
) : JsonEncodable<OnboardingPageInfo>, ConditionHolder {
    override val serializer: KSerializer<OnboardingPageInfo>
        get() = OnboardingPageInfo.serializer()
}

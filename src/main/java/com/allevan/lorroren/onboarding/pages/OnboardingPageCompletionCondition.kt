/*
 * Resolves an onboarding page-completion condition. JSON parameters are decoded into a page id and
 * an expected completion flag. That flag is compared with whether the OnboardingStore's completed
 * pages include the id, either once in matches or, through toFlow, against the store's state flow.
 */
package com.allevan.lorroren.onboarding.pages

import com.allevan.core.conditions.ConditionInfo
import conditionflow.PageCompletionFlow
import app.conditions.JsonConditionResolver
import app.widgets2.LazyProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import onboarding.OnboardingStore
import kotlinx.serialization.Serializable
import serialization.JsonEncodable
import serialization.decodeJson
import app.localstorage.LocalStorageResolver

internal class OnboardingPageCompletionCondition(
    private val provider: LazyProvider<LocalStorageResolver>,
) : JsonConditionResolver<OnboardingPageCompletionCondition.OnboardingPageCompletionConditionData>(0) {
    override fun parse(conditionParameters: JsonElement): OnboardingPageCompletionConditionData {
        return JsonEncodable.decodeJson<OnboardingPageCompletionConditionData>(conditionParameters)
    }

    /**
     * Gets the LocalStorageResolver from the provider and builds a new OnboardingStore on every
     * call, so nothing is resolved when the class is constructed.
     */
    override fun matches(parameter: OnboardingPageCompletionConditionData): Boolean {
        val data = parameter as OnboardingPageCompletionConditionData

        // True when membership agrees with the flag, e.g. pageId "intro" absent with completed =
        // false yields true, and present with completed = false yields false.
        return OnboardingStore(scope = provider.get().scope).completedPages.value.contains(data.pageId) == data.completed
    }

    /**
     * Resolves the provider only when a flow is requested, passing this resolver and the decoded
     * data along with the store's state flow.
     */
    override fun toFlow(parameter: OnboardingPageCompletionConditionData): Flow<Boolean> {
        val data = parameter as OnboardingPageCompletionConditionData

        return PageCompletionFlow(
            completedPages = OnboardingStore(provider.get().scope).completedPages.stateFlow,
            condition = this,
            parameter = data,
        )
    }

    /**
     * Neither field has a default, so decoding fails if the JSON omits pageId or completed.
     */
    @Serializable
    data class OnboardingPageCompletionConditionData(
        val pageId: String,
        val completed: Boolean,
    ) : JsonEncodable<OnboardingPageCompletionConditionData> {
        override val serializer: KSerializer<OnboardingPageCompletionConditionData>
            get() = OnboardingPageCompletionConditionData.serializer()
    }

    companion object {
        val key = ConditionInfo.Key("LorroRen.Onboarding.PageCompletion")
    }
}

package com.allevan.lorroren.appreview.conditions

import app.conditions.ConditionResolver
import app.localstorage.LocalStorage
import appreview.AppReviewRequests
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonElement
import nl.AppReviewSettings

/**
 * "LorroRen.CanRequestAppReview": true while no review has been requested for the running app
 * version (requests are recorded by RequestAppReviewCommand). Takes no parameters.
 */
class CanRequestAppReviewCondition(
    private val localStorage: LocalStorage,
    private val buildConfigProvider: AppReviewSettings,
) : ConditionResolver {

    override fun evaluate(projection: JsonElement): Boolean =
        !AppReviewRequests.requestedForCurrentVersion(localStorage)

    /**
     * The answer at collection time; it changes only when a request is made, which happens on
     * another screen.
     */
    override fun observe(projection: JsonElement): Flow<Boolean> = flow {
        emit(evaluate(projection))
    }

    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("LorroRen.CanRequestAppReview")
    }
}

package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import app.conditions.ConditionSetEvaluator
import condition.ConditionProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object ViewBindingHelper {
    /** Whether the item's condition set holds, as it changes; an item without one always shows. */
    fun observeAuthorization(item: ConditionProvider, authorizer: ConditionSetEvaluator): Flow<Boolean> =
        item.conditionSet?.let { authorizer.observe(it) } ?: flowOf(true)
}

package app.conditions

import com.allevan.lorroren.tabBar.TabBarData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Whether the tab's condition set holds, as it changes; a tab without one is always shown.
 */
fun conditionFlow(item: TabBarData.Item, evaluator: ConditionSetEvaluator): Flow<Boolean> =
    item.conditionSet?.let { evaluator.observe(it) } ?: flowOf(true)

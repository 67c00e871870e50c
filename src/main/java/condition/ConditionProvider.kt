package condition

import com.allevan.core.conditions.ConditionSet

/**
 * An item shown only while its condition set holds; an absent set always holds.
 */
interface ConditionProvider {
    val conditionSet: ConditionSet?
}

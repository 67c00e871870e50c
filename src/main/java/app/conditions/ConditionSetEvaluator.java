package app.conditions;

import com.allevan.core.conditions.ConditionSet;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * This has the same split as ConditionResolver but works on a whole ConditionSet; getState exposes
 * an m1_2.
 */
public interface ConditionSetEvaluator {
    boolean evaluate(ConditionSet conditionSet);

    kotlinx.coroutines.flow.Flow<Boolean> observe(ConditionSet conditionSet);

    MutableStateFlow getState();

    /** Whether a condition set holds now; an absent set always holds. The tag names the asker. */
    default boolean isSatisfied(ConditionSet conditionSet, String tag) {
        return conditionSet == null || evaluate(conditionSet);
    }
}

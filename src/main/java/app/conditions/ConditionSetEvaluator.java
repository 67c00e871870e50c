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
}

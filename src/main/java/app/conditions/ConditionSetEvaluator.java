package app.conditions;

import com.allevan.core.conditions.ConditionSet;

import flow.m1_2;

/**
 * This has the same split as ConditionResolver but works on a whole ConditionSet; getState exposes
 * an m1_2.
 */
public interface ConditionSetEvaluator {
    boolean evaluate(ConditionSet conditionSet);

    jp.h_2<Boolean> observe(ConditionSet conditionSet);

    m1_2 getState();
}

/*
 * Works out one condition's value when b() is called. It reads the checker's shared metadata JSON
 * and asks the checker's resolver factory for a resolver for the condition's key. That resolver
 * then evaluates the condition's params. If no resolver is built, or evaluation throws, the
 * condition's fallback is returned.
 */
package app.conditions;

import app.support.AppUtils2;
import app.support.Logger2;

import com.allevan.core.conditions.ConditionInfo;

import kotlinx.serialization.json.JsonElement;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConditionEvaluator extends Lambda implements lm.a_2 {
    public final ConditionInfo conditionInfo;
    public final ConditionChecker evaluatorState;

    public ConditionEvaluator(ConditionChecker evaluatorState, ConditionInfo conditionInfo) {
        super(0);
        this.evaluatorState = evaluatorState;
        this.conditionInfo = conditionInfo;
    }

    @Override // lm.a_2
    public final Object b() {
        ConditionChecker checker = this.evaluatorState;
        checker.getClass();
        ConditionInfo conditionInfo = this.conditionInfo;
        Intrinsics.checkNotNullParameter(conditionInfo, "conditionInfo");
        JsonElement element = (JsonElement) checker.metadata.getValue();
        ConditionResolver conditionResolver = checker.resolverFactory.create(conditionInfo.key, element);
        // A null resolver from the factory skips evaluation and goes straight to the fallback.
        if (conditionResolver != null) {
            try {
                return conditionResolver.evaluate(conditionInfo.params);
            } catch (Throwable e) {
                // Errors from evaluate are logged and not rethrown, so control falls through to
                // the fallback return.
                Logger2.logError(AppUtils2.getApp().e(), "Condition checking failed for " + conditionInfo, e, new Object[0], 2);
            }
        }
        return conditionInfo.fallback;
    }
}

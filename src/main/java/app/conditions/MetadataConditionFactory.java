/*
 * Resolves a condition key to a ConditionResolver through the app's component lookup. If the
 * resolver is a MetadataQueryCondition, the given metadata is pushed into its state flow so its
 * later evaluations read that JSON. Any failure in lookup, cast or state update is logged as a
 * warning and yields null, not an exception.
 */
package app.conditions;

import app.support.AppUtils2;
import app.support.Logger2;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.conditions.MetadataQueryCondition;

import java.util.Arrays;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.serialization.json.JsonElement;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MetadataConditionFactory implements ConditionResolverFactory {
    @Override // app.conditions.ConditionResolverFactory
    public final ConditionResolver create(ConditionInfo.Key key, JsonElement metadata) {
        ConditionResolver result;
        MetadataQueryCondition metadataQueryCondition;
        MutableStateFlow stateFlow;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        try {
            // The key is passed as the lookup qualifier together with an empty parameter array; a
            // resolver of the wrong type fails at this cast and lands in the catch below.
            ConditionResolver conditionResolver = (ConditionResolver) t7.a_2.B(AppUtils2.getApp().c(Reflection.getOrCreateKotlinClass(ConditionResolver.class), key, new bl.a_2(Arrays.copyOf(new Object[0], 0))));
            if (conditionResolver instanceof MetadataQueryCondition) {
                metadataQueryCondition = (MetadataQueryCondition) conditionResolver;
            } else {
                metadataQueryCondition = null;
            }
            if (metadataQueryCondition != null) {
                stateFlow = metadataQueryCondition.state;
            } else {
                stateFlow = null;
            }
            // Only metadata-query conditions carry a state flow; for any other resolver the
            // metadata is not stored anywhere.
            if (stateFlow != null) {
                stateFlow.setValue(metadata);
            }
            result = conditionResolver;
        } catch (Throwable e) {
            gl.b_2 logger = AppUtils2.getApp().e();
            String message = e.getMessage();
            Logger2.logWarning(logger, "Condition was not resolved for " + key + ": " + message, null, new Object[0], 6);
            result = null;
        }
        return result;
    }
}

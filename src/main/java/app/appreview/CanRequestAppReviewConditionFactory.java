/*
 * A two-argument function object that constructs a CanRequestAppReviewCondition from a
 * LocalStorage and an AppReviewSettings; ReviewConditionProvider calls the shared INSTANCE.
 */
package app.appreview;

import app.localstorage.LocalStorage;
import com.allevan.lorroren.appreview.conditions.CanRequestAppReviewCondition;
import nl.AppReviewSettings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CanRequestAppReviewConditionFactory extends FunctionReferenceImpl implements Function2 {
    public static final CanRequestAppReviewConditionFactory INSTANCE = new CanRequestAppReviewConditionFactory();

    public CanRequestAppReviewConditionFactory() {
        // The arity, owner class, name and signature describe the referenced constructor to
        // Kotlin's function-reference support; invoke does not read them.
        super(2, CanRequestAppReviewCondition.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/toolkit/versionprovider/BuildConfigProvider;)V", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        LocalStorage localStorage = (LocalStorage) p0;
        // The casts run before the null checks, so an argument of the wrong type fails with
        // ClassCastException, while null passes the cast and then fails the check under the name
        // p0 or p1.
        AppReviewSettings buildConfigProvider = (AppReviewSettings) p1;
        Intrinsics.checkNotNullParameter(localStorage, "p0");
        Intrinsics.checkNotNullParameter(buildConfigProvider, "p1");
        return new CanRequestAppReviewCondition(localStorage, buildConfigProvider);
    }
}

/*
 * A constructor reference to NotCondition, applied by NotParserSupplier to the operand parsed
 * after NOT so the result is wrapped in a negation.
 */
package conditions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NotConditionFactory extends FunctionReferenceImpl implements Function1 {
    public static final NotConditionFactory INSTANCE = new NotConditionFactory();

    public NotConditionFactory() {
        // The descriptor is reflection metadata and is not used by invoke.
        super(1, NotCondition.class, "<init>",
                "<init>(Lcom/allevan/core/conditions/parser/Predicate;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Predicate predicate = (Predicate) o;
        return new NotCondition(predicate);
    }
}

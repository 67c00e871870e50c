/*
 * A constructor reference to IdCondition, used by ConditionGrammar to turn the matched id string
 * into a leaf predicate.
 */
package conditions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IdConditionFactory extends FunctionReferenceImpl implements Function1 {

    public static final IdConditionFactory INSTANCE = new IdConditionFactory();

    public IdConditionFactory() {
        // This is metadata only; invoke below builds the object.
        super(1, IdCondition.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String s = (String) o;
        return new IdCondition(s);
    }
}

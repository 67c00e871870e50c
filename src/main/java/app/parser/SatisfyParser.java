package app.parser;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

/**
 * Parser that consumes and returns a single item if it satisfies the [predicate].
 *
 * Fails with [NoMatch] if the item does not satisfy the predicate, and with
 * [EndOfInputError] if there is no item left.
 */
public final class SatisfyParser extends Lambda implements Function2 {
    public final Function1<Object, Boolean> predicate;

    public SatisfyParser(Function1<Object, Boolean> predicate) {
        super(2);
        this.predicate = predicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(list, "list");
        // A null lookup at the index counts as end of input, so the predicate never sees null.
        Object orNull = CollectionsKt.getOrNull(list, intValue);
        if (orNull == null) {
            return new Failure(EndOfInputError.INSTANCE, intValue);
        }
        if (this.predicate.invoke(orNull).booleanValue()) {
            // Only success consumes, and exactly one item. Both failures keep the index unchanged.
            return new Success(orNull, intValue + 1);
        }
        return new Failure(NoMatch.INSTANCE, intValue);
    }
}

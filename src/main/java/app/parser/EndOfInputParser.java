/*
 * Parser function for the end-of-input check: given the item list and an index, it returns
 * Success(Unit) or Failure(NoMatch), both at that same index, so it never consumes input.
 */
package app.parser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

/**
 * Parser that succeeds if and only if the input has no more items.
 */
public final class EndOfInputParser extends Lambda implements Function2 {
    public static final EndOfInputParser INSTANCE = new EndOfInputParser();

    public EndOfInputParser() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(list, "list");
        // getOrNull also returns null for a negative index or a null element, so those count as
        // the end too; with 3 items, index 3 succeeds and index 1 fails with NoMatch at 1.
        if (CollectionsKt.getOrNull(list, intValue) != null) {
            return new Failure(NoMatch.INSTANCE, intValue);
        }
        return new Success(Unit.INSTANCE, intValue);
    }
}

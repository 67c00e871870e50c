/*
 * Receives the pair from PositionedParser, made of a rule's part list and the IntRange the rule
 * covered. Returns a new list with a RangePart appended, which PartGrouper needs before it builds
 * a Rule.
 */
package app.localstorage;

import java.util.Collection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class RangeMapper extends Lambda implements Function1 {
    public static final RangeMapper instance = new RangeMapper();

    public RangeMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        final Pair it = (Pair) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // CollectionsKt.plus returns a new list, so the incoming part list is left unchanged.
        return CollectionsKt.plus((Collection) it.getFirst(), new MarkupParser.Part.RangePart((IntRange) it.getSecond()));
    }
}

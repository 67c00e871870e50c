package app.localstorage;

import am.x_2;
import java.util.Collection;
import lm.Function1;
import mm.Intrinsics;
import mm.Lambda;
import sm.i_2;
import zl.j_2;

public final class RangeMapper extends Lambda implements Function1 {
    public static final RangeMapper instance = new RangeMapper();

    public RangeMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        final j_2 it = (j_2) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Adds a RangePart built from it.v to the rule's parts. This lets PartGrouper tell a
        // braced rule apart from a skipped character, which has no range.
        return x_2.e1((Collection) it.u, new MarkupParser.Part.RangePart((i_2) it.v));
    }
}

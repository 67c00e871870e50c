package app.parser;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JoinListCopy extends Lambda implements Function1 {
    public static final JoinListCopy INSTANCE = new JoinListCopy();

    public JoinListCopy() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        // Same mapping as JoinList. This instance serves zeroOrMore, where the list may be empty.
        return am.x_2.W0((Iterable) list, "", null, null, null, 62);
    }
}

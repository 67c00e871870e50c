package app.parser;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class JoinList extends Lambda implements Function1 {
    public static final JoinList INSTANCE = new JoinList();

    public JoinList() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        // Maps the list from oneOrMore to its String output through joinToString, called with an
        // empty separator.
        return CollectionsKt.joinToString((Iterable) list, "", "", "", -1, "...", null);
    }
}

package app.parser;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JoinList extends Lambda implements Function1 {
    public static final JoinList INSTANCE = new JoinList();

    public JoinList() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        // Maps the list from oneOrMore to its String output through am.x_2.W0, called with an
        // empty string argument.
        return am.x_2.W0((Iterable) list, "", null, null, null, 62);
    }
}

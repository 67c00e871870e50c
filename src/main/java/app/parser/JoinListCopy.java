/*
 * Joins a list's items into one String with no separator, prefix, postfix or limit; zeroOrMore
 * uses it, so ["a", "b"] becomes "ab" and an empty list gives "".
 */
package app.parser;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class JoinListCopy extends Lambda implements Function1 {
    public static final JoinListCopy INSTANCE = new JoinListCopy();

    public JoinListCopy() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        return CollectionsKt.joinToString((Iterable) list, "", "", "", -1, "...", null);
    }
}

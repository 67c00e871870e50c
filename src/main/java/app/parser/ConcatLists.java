package app.parser;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class ConcatLists extends Lambda implements Function2 {
    public static final ConcatLists INSTANCE = new ConcatLists();

    public ConcatLists() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        Intrinsics.checkNotNullParameter(list, "l");
        Intrinsics.checkNotNullParameter(list2, "r");
        // Both lists must be non-null, since checkNotNullParameter throws first. The result is l
        // followed by r.
        return CollectionsKt.plus((Collection) list, (Iterable) list2);
    }
}

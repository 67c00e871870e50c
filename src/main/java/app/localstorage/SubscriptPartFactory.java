/*
 * Function that MarkupParser maps over the quoted text matched inside "[...]" to turn it into a
 * SubscriptPart. That part later fills Rule.subscript, and a null string is rejected before
 * construction.
 */
package app.localstorage;

import kotlin.jvm.functions.Function1;
import mm.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptPartFactory extends FunctionReferenceImpl implements Function1 {
    public static final SubscriptPartFactory instance = new SubscriptPartFactory();

    public SubscriptPartFactory() {
        super(1, MarkupParser.Part.SubscriptPart.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        final String p0 = (String) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new MarkupParser.Part.SubscriptPart(p0);
    }
}

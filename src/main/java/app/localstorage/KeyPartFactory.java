/*
 * Function that MarkupParser maps over the matched simple-key string to turn it into a KeyPart,
 * whose constructor wraps the string in a LocalStorageKey. A null string is rejected by the
 * parameter check before the KeyPart is built.
 */
package app.localstorage;

import kotlin.jvm.functions.Function1;
import mm.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class KeyPartFactory extends FunctionReferenceImpl implements Function1 {
    public static final KeyPartFactory instance = new KeyPartFactory();

    public KeyPartFactory() {
        super(1, MarkupParser.Part.KeyPart.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        final String p0 = (String) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new MarkupParser.Part.KeyPart(p0);
    }
}

/*
 * Shared p0.b_2 that reports l0.f_2.c from g and draws nothing in h.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyPainter extends p0.b_2 {
    public static final EmptyPainter INSTANCE = new EmptyPainter();

    @Override
    public final long g() {
        int ignored = l0.f_2.d;
        return l0.f_2.c;
    }

    @Override
    public final void h(o0.e_2 drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "<this>");
    }
}

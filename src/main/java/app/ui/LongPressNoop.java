/*
 * Function that takes a MotionEvent, checks that it is non-null and does nothing else;
 * GestureTouchListener uses the shared INSTANCE as its long-press handler.
 */
package app.ui;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LongPressNoop extends Lambda implements Function1 {
    public static final LongPressNoop INSTANCE = new LongPressNoop();

    public LongPressNoop() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((MotionEvent) obj, "it");
        return Unit.INSTANCE;
    }
}

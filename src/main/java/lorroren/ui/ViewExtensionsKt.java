/*
 * Extension that installs a throttled click listener on a view. The caller's action is wrapped in
 * ForwardClick, which casts its argument back to View and calls the action. That wrapper is handed
 * to a ClickThrottleListener with the given interval.
 */
package lorroren.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewExtensionsKt {
    public static final void setThrottledClickListener(View $this$setThrottledClickListener, int intervalMs, Function1<? super View, Unit> action) {
        Intrinsics.checkNotNullParameter($this$setThrottledClickListener, "<this>");
        final class ForwardClick extends Lambda implements Function1 {
            ForwardClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                View clicked = (View) o;
                action.invoke(clicked);
                return Unit.INSTANCE;
            }
        }
        // A view holds one click listener, so this replaces any listener set earlier on it.
        $this$setThrottledClickListener.setOnClickListener(new ClickThrottleListener(intervalMs, new ForwardClick()));
    }
}

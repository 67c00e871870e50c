/*
 * Stateless singleton function that converts 2 dp to pixels with ViewUtilsKt.dpToPx on every call,
 * returning a boxed Integer.
 */
package timeline;

import app.ui.ViewUtilsKt;

import lm.Function0;

import kotlin.jvm.internal.Lambda;

public final class SpacingDp2Provider extends Lambda implements Function0 {
    public static final SpacingDp2Provider INSTANCE = new SpacingDp2Provider();

    public SpacingDp2Provider() {
        super(0);
    }

    @Override
    public final Object b() {
        return Integer.valueOf(ViewUtilsKt.dpToPx(2));
    }
}

/*
 * Stateless singleton function that converts 12 dp to pixels with ViewUtilsKt.dpToPx on every call
 * and returns the boxed Integer.
 */
package timeline;

import app.ui.ViewUtilsKt;

import lm.Function0;

import kotlin.jvm.internal.Lambda;

public final class SpacingDp12Provider extends Lambda implements Function0 {
    public static final SpacingDp12Provider INSTANCE = new SpacingDp12Provider();

    public SpacingDp12Provider() {
        super(0);
    }

    @Override
    public final Object b() {
        return Integer.valueOf(ViewUtilsKt.dpToPx(12));
    }
}

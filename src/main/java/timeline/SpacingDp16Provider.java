/*
 * Stateless singleton function that converts 16 dp to pixels with ViewUtilsKt.dpToPx on every call
 * and returns the boxed Integer.
 */
package timeline;

import app.ui.ViewUtilsKt;

import lm.Function0;

import kotlin.jvm.internal.Lambda;

public final class SpacingDp16Provider extends Lambda implements Function0 {
    public static final SpacingDp16Provider INSTANCE = new SpacingDp16Provider();

    public SpacingDp16Provider() {
        super(0);
    }

    @Override
    public final Object b() {
        return Integer.valueOf(ViewUtilsKt.dpToPx(16));
    }
}

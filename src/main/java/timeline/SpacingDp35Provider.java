/*
 * Stateless singleton function that converts 35 dp to pixels with ViewUtilsKt.dpToPx on every call
 * and returns the boxed Integer.
 */
package timeline;

import app.ui.ViewUtilsKt;

import lm.Function0;

import kotlin.jvm.internal.Lambda;

public final class SpacingDp35Provider extends Lambda implements Function0 {
    public static final SpacingDp35Provider INSTANCE = new SpacingDp35Provider();

    public SpacingDp35Provider() {
        super(0);
    }

    @Override
    public final Object b() {
        return Integer.valueOf(ViewUtilsKt.dpToPx(35));
    }
}

/*
 * Supplies 20dp converted to pixels as a boxed Integer, through a shared singleton that
 * MapConstants wraps as dotSize.
 */
package app.geomap.ui;

import app.ui.ViewUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DotSizeSupplier extends Lambda implements Function0 {
    public static final DotSizeSupplier INSTANCE = new DotSizeSupplier();

    public DotSizeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(ViewUtilsKt.dpToPx(20));
    }
}

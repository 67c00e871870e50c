/*
 * Supplies 46dp converted to pixels as a boxed Integer through a shared singleton; MapConstants
 * wraps it as pinSize, which PinIconLoader scales for native pins.
 */
package app.geomap.ui;

import app.ui.ViewUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PinSizeSupplier extends Lambda implements Function0 {
    public static final PinSizeSupplier INSTANCE = new PinSizeSupplier();

    public PinSizeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(ViewUtilsKt.dpToPx(46));
    }
}

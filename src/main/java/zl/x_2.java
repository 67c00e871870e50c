package zl;

import kotlin.Unit;

/**
 * Joins kotlin.Unit; a is Unit.INSTANCE.
 */
public final class x_2 {
    public static final Unit a = Unit.INSTANCE;

    private x_2() {
    }
}

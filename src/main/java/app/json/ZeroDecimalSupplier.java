/*
 * Exposes BigDecimal.ZERO through a ValueReference; isTruthy reads ZERO.get() when comparing
 * parsed numbers.
 */
package app.json;

import java.math.BigDecimal;

import runtime.ValueReference;

/**
 * Singleton that supplies BigDecimal 0
 *
 */
public final class ZeroDecimalSupplier extends ValueReference {

    public static final ZeroDecimalSupplier ZERO = new ZeroDecimalSupplier();

    @Override
    public final BigDecimal get() {
        return BigDecimal.ZERO;
    }
}

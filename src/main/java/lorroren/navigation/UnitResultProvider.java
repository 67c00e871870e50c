/*
 * No-argument function that always returns Unit, with one shared INSTANCE for any place that needs
 * a do-nothing Function0 callback.
 */
package lorroren.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitResultProvider extends Lambda implements Function0 {
    public static final UnitResultProvider INSTANCE = new UnitResultProvider();

    public UnitResultProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

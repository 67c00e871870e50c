/*
 * Returns a Long from a nextLong() call on each invoke; MapViewModel passes the shared INSTANCE
 * into its idSource.
 */
package maps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RandomIdSource extends Lambda implements Function0 {
    public static final RandomIdSource INSTANCE = new RandomIdSource();

    public RandomIdSource() {
        super(0);
    }

    @Override
    public final Object invoke() {
        qm.c_2.u.getClass();
        return Long.valueOf(qm.c_2.v.a().nextLong());
    }
}

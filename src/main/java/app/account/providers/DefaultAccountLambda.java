/*
 * Zero-argument lambda shared through INSTANCE; b() takes the value of y_2.l(), passes it to
 * j0_2.u and returns the result.
 */
package app.account.providers;

import app.support.j0_2;
import app.support.y_2;

import kotlin.jvm.internal.Lambda;

public final class DefaultAccountLambda extends Lambda implements lm.a_2 {
    public static final DefaultAccountLambda INSTANCE = new DefaultAccountLambda();

    public DefaultAccountLambda() {
        super(0);
    }

    @Override
    public final Object b() {
        return j0_2.u(y_2.l());
    }
}

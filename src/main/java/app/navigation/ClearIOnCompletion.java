/*
 * Clears the owner's pendingJob when called; the throwable argument is not inspected, so the field
 * is reset the same way whether a cause is given or it is null.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearIOnCompletion extends Lambda implements Function1 {
    public final ConcreteSessionManager owner;

    public ClearIOnCompletion(ConcreteSessionManager concreteSessionManager) {
        super(1);
        this.owner = concreteSessionManager;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        this.owner.pendingJob = null;
        return Unit.INSTANCE;
    }
}

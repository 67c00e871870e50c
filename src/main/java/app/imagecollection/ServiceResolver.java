/*
 * Deferred lookup that, when invoked, asks the stored container for a StringResolver under the
 * stored key, passing along the constructor arguments.
 */
package app.imagecollection;

import java.util.Arrays;

import app.localization.StringResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Represents a service resolver that injects {@link StringResolver}.
 */
public final class ServiceResolver extends Lambda implements Function0 {
    public final Object key;
    public final dl.c_2 container;
    public final Object[] args;

    public ServiceResolver(zk.a_2 container, Unit key, Object[] args) {
        super(0);
        this.container = container;
        this.key = key;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(StringResolver.class);
        Object[] args = this.args;
        // Arrays.copyOf gives the container a new array rather than the field itself, and the
        // container's result goes through t7.a_2.B before it is returned.
        return t7.a_2.B(this.container.c(orCreateKotlinClass, this.key, new bl.a_2(Arrays.copyOf(args, args.length))));
    }
}

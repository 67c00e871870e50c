package storage;

import app.widgets2.ComponentResolver;
import inject.DiHelper;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import parameters.ParametersHolder;
import app.support.AppUtils2;

/**
 * Encodes obj and stores the string under key. The encoder argument must stay in step with the one
 * ResourceValueLoader decodes with.
 */
public final class LocalStorageResourceWriter extends Lambda implements Function1 {
    public final LocalStorageContainer store;
    public final LocalStorageKey key;

    public LocalStorageResourceWriter(LocalStorageContainer localStorageContainer, LocalStorageKey localStorageKey) {
        super(1);
        this.store = localStorageContainer;
        this.key = localStorageKey;
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentResolver components = AppUtils2.getApp();
        Object[] args = new Object[0];
        // This lookup is qualified by "localStorage", unlike the loaders' Unit qualifier.
        qp.q_2 format = (qp.q_2) DiHelper.unwrap(components.get(Reflection.getOrCreateKotlinClass(vp.a_2.class), "localStorage", new ParametersHolder(Arrays.copyOf(args, 0))));

        format.a();
        String param2 = format.b(rp.a_2.c(up.q0_2.a), obj);
        // Encoding runs first, so a failure leaves the stored value untouched.
        store.write(key, param2);
        return Unit.INSTANCE;
    }
}

package app.location;

import app.di.binding.ParametersHolder;
import app.di.resolution.ComponentResolver;
import app.di.util.DiHelper;
import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import app.support.AppUtils2;
import base.Unit;
import functions.Function1;
import java.util.Arrays;
import qp.q_2;
import runtime.Lambda;
import runtime.Reflection;
import up.e_2;
import up.q0_2;

/**
 * Encodes the value and writes it to the container under the key, replacing what was stored.
 */
public final class RegionSaver extends Lambda implements Function1 {
    public final LocalStorageContainer container;
    public final LocalStorageKey key;

    public RegionSaver(LocalStorageContainer localStorageContainer, LocalStorageKey localStorageKey) {
        super(1);
        this.container = localStorageContainer;
        this.key = localStorageKey;
    }

    @Override
    public final Object invoke(Object value) {
        ComponentResolver app = AppUtils2.getApp();
        int i = 0;
        Object[] noArgs = Arrays.copyOf(new Object[i], i);
        // Resolved under the "localStorage" qualifier rather than the Unit qualifier.
        Object instance = DiHelper.unwrap(app.get(Reflection.a(vp.a_2.class), "localStorage", new ParametersHolder(Arrays.copyOf(noArgs, noArgs.length))));
        ((q_2) instance).a();
        String encode = ((q_2) instance).b(new e_2(q0_2.a, 1), value);
        // Encoding happens before this write, so an encoding exception leaves the stored value
        // unchanged.
        this.container.write(this.key, encode);
        return Unit.INSTANCE;
    }
}

/*
 * Writes a region-id set to local storage. invoke encodes the value as a JSON array of ints, using
 * the Json instance the app resolver binds to the "localStorage" qualifier. It stores that string
 * in the container under its key and returns Unit.
 */
package app.location;

import binding.ParametersHolder;
import resolution.ComponentResolver;
import injection.DiHelper;
import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import app.support.AppUtils2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.Arrays;
import kotlinx.serialization.StringFormat;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.internal.IntSerializer;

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
        Object instance = DiHelper.unwrap(app.get(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), "localStorage", new ParametersHolder(Arrays.copyOf(noArgs, noArgs.length))));
        ((StringFormat) instance).getSerializersModule();
        // The value is handed to a LinkedHashSet-of-Int serializer; for example, the set {3, 7} is
        // written as "[3,7]", the form RegionLoader decodes.
        String encode = ((StringFormat) instance).encodeToString(new LinkedHashSetSerializer(IntSerializer.INSTANCE), value);
        // This replaces whatever the key held, and the next RegionLoader for this key reads this
        // string.
        this.container.write(this.key, encode);
        return Unit.INSTANCE;
    }
}

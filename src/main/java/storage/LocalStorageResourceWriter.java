/*
 * Writes a nullable Int to local storage. Each call looks up the app's Json format registered
 * under the localStorage qualifier and encodes the value as JSON text. It then writes that text
 * into the captured container under the captured key. Nothing is cached between calls, so the
 * format is resolved again on every write.
 */
package storage;

import resolution.ComponentResolver;
import injection.DiHelper;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import binding.ParametersHolder;
import app.support.AppUtils2;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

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
        // The lookup passes an empty parameter holder, so only the type and the qualifier select
        // the instance.
        kotlinx.serialization.StringFormat format = (kotlinx.serialization.StringFormat) DiHelper.unwrap(components.get(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), "localStorage", new ParametersHolder(Arrays.copyOf(args, 0))));

        format.getSerializersModule();
        // The nullable serializer lets null be stored: 5 encodes as the text 5 and null as the
        // text null.
        String param2 = format.encodeToString(BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), (Integer) obj);
        // Writing comes after encoding, so an encoding exception leaves the stored text unchanged.
        store.write(key, param2);
        return Unit.INSTANCE;
    }
}

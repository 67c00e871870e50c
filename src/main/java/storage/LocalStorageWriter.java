/*
 * Writes a Boolean to local storage. Each call resolves the app's Json format under the
 * localStorage qualifier and encodes the value as JSON text. It then stores that text in the
 * captured container under the captured key.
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
import kotlinx.serialization.internal.BooleanSerializer;

public final class LocalStorageWriter extends Lambda implements Function1 {
    public final LocalStorageContainer store;
    public final LocalStorageKey key;

    public LocalStorageWriter(LocalStorageContainer localStorageContainer, LocalStorageKey localStorageKey) {
        super(1);
        this.store = localStorageContainer;
        this.key = localStorageKey;
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentResolver components = AppUtils2.getApp();
        Object[] args = new Object[0];
        // Resolved on every call with no parameters; only the Json type and the localStorage
        // qualifier select it.
        kotlinx.serialization.StringFormat format = (kotlinx.serialization.StringFormat) DiHelper.unwrap(components.get(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), "localStorage", new ParametersHolder(Arrays.copyOf(args, 0))));

        format.getSerializersModule();
        // BooleanSerializer is used without a nullable wrapper, so the argument is cast to
        // Boolean; true encodes as the text true.
        String jsonFromObject_JsonEncodable = format.encodeToString(BooleanSerializer.INSTANCE, (Boolean) obj);
        // The write happens only after encoding succeeds.
        store.write(key, jsonFromObject_JsonEncodable);
        return Unit.INSTANCE;
    }
}

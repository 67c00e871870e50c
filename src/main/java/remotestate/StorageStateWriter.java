/*
 * Stores a value under a key in a storage container as JSON text, encoded as a list of
 * RemoteStateEntry. The Json instance comes from the "localStorage" named binding. It returns
 * Unit.
 */
package remotestate;

import binding.ParametersHolder;

import com.allevan.core.remotestate.RemoteStateEntry;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

import resolution.ComponentResolver;

import support.Core;

public final class StorageStateWriter extends Lambda implements Function1 {
    public final LocalStorageContainer container;
    public final LocalStorageKey key;

    public StorageStateWriter(LocalStorageContainer container, LocalStorageKey key) {
        super(1);
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object invoke(Object value) {
        ComponentResolver app = Core.getApp();
        Object[] formatParams = new Object[0];
        StringFormat format = (StringFormat) DiHelper.unwrap(app.resolve(Reflection.getOrCreateKotlinClass(Json.class),
                "localStorage", new ParametersHolder(Arrays.copyOf(formatParams, 0))));
        format.getSerializersModule();
        // The value is encoded as a list of RemoteStateEntry, so callers must pass such a list.
        String encoded = format.encodeToString(new kotlinx.serialization.internal.ArrayListSerializer(RemoteStateEntry.Companion.serializer()), value);
        // The new text replaces whatever was stored under the key before.
        container.set(key, encoded);
        return Unit.INSTANCE;
    }
}

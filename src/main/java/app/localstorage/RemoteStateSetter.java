/*
 * Writes a list of RemoteStateEntry values under one captured key as a JSON array, using the Json
 * instance the app resolves under the "localStorage" qualifier.
 */
package app.localstorage;

import com.allevan.core.remotestate.RemoteStateEntry;

import java.util.Arrays;

import app.support.AppUtils2;
import binding.ParametersHolder;
import injection.DiHelper;
import resolution.ComponentResolver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class RemoteStateSetter extends Lambda implements Function1 {
    public final LocalStorageKey $this_setRemoteStateMap;
    public final LocalStorageContainer $this_unwrap;

    public RemoteStateSetter(LocalStorageContainer localStorageContainer, LocalStorageKey localStorageKey) {
        super(1);
        this.$this_unwrap = localStorageContainer;
        this.$this_setRemoteStateMap = localStorageKey;
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentResolver app = AppUtils2.getApp();
        Object[] parameters = new Object[0];
        StringFormat jsonEncoder = (StringFormat) DiHelper.resolve(app.get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ParametersHolder(Arrays.copyOf(parameters, 0))));
        jsonEncoder.getSerializersModule();
        // An empty list is stored as "[]" and stays in the container, since the containers delete
        // a key only for the literal null.
        String jsonEncoder2 = jsonEncoder.encodeToString(new kotlinx.serialization.internal.ArrayListSerializer(RemoteStateEntry.Companion.serializer()), obj);
        // Each call replaces the whole stored list; nothing is merged with the previous value.
        this.$this_unwrap.write(this.$this_setRemoteStateMap, jsonEncoder2);
        // Unit is returned because Function1 needs a result.
        return Unit.INSTANCE;
    }
}

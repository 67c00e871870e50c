package badges.persist;

import builtins.BuiltinSerializers;
import core.Unit;
import functions.Function1;
import inject.DiHelper;
import internal.Lambda;
import internal.Reflection;
import json.Json;
import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import params.ParametersHolder;
import serialization.StringFormat;
import serializers.StringSerializer;
import app.support.AppUtils2;

import java.util.Arrays;

/**
 * Persists its argument as JSON string text under the key bound at construction, overwriting any
 * earlier value.
 */
public final class SaveStringLambdaD extends Lambda implements Function1 {
    public final LocalStorageContainer $store;
    public final LocalStorageKey $target;

    public SaveStringLambdaD(LocalStorageContainer container, LocalStorageKey localStorageKey) {
        super(1);
        this.$store = container;
        this.$target = localStorageKey;
    }

    @Override
    public Object invoke(Object it) {
        // Uses the Json registered under the "localStorage" qualifier, resolved again on each
        // call.
        StringFormat jsonProc = (StringFormat) DiHelper.get(AppUtils2.getContainer().get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        jsonProc.getSerializersModule();
        // The encoder adds JSON quotes, so abc is written as "abc".
        String encodedValue = jsonProc.encodeToString(BuiltinSerializers.serializer((StringSerializer) StringSerializer.INSTANCE), it);
        this.$store.write(this.$target, encodedValue);
        return Unit.INSTANCE;
    }
}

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
 * Stores its argument as a JSON string under the key given at construction, replacing whatever the
 * container held there.
 */
@SuppressWarnings("unchecked")
public final class SaveStringLambdaAlt extends Lambda implements Function1 {
    public final LocalStorageContainer $store;
    public final LocalStorageKey $target;

    public SaveStringLambdaAlt(LocalStorageContainer container, LocalStorageKey localStorageKey) {
        super(1);
        this.$store = container;
        this.$target = localStorageKey;
    }

    @Override
    public Object invoke(Object p0) {
        // Resolved anew from the container under the "localStorage" qualifier on every invocation.
        StringFormat decoder = (StringFormat) DiHelper.get(AppUtils2.getContainer().get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        decoder.getSerializersModule();
        // JSON string encoding adds quotes, so abc is written as "abc".
        String serializedString = decoder.encodeToString(BuiltinSerializers.serializer((StringSerializer) StringSerializer.INSTANCE), p0);
        this.$store.write(this.$target, serializedString);
        return Unit.INSTANCE;
    }
}

/*
 * Reads the stored IPLocation for one key on demand and hands it to a mapping function. Each
 * invoke builds a resolver for the key's project and reads the key's JSON from the captured
 * container. It decodes that JSON as a nullable IPLocation and falls back to the captured default
 * when nothing usable is stored. The mapping function then receives the resolver, the default and
 * the decoded value, and its result is what invoke returns. Nothing is cached, so every call
 * rereads and redecodes the container.
 */
package app.localstorage;

import com.allevan.core.services.iplocation.IPLocation;

import java.util.Arrays;

import app.support.AppUtils2;
import app.support.Logger2;
import binding.ParametersHolder;
import injection.DiHelper;
import resolution.ComponentResolver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import serialization.JsonEncodable;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class IpLocationGetter extends Lambda implements Function0 {
    public final LocalStorageKey $this_getIpLocation;
    public final LocalStorageContainer $this_unwrap;
    public final Function3 $mapValue;
    public final Object $defaultValue;

    public IpLocationGetter(LocalStorageKey localStorageKey, LocalStorageContainer localStorageContainer, Function3 function3, Object obj) {
        super(0);
        this.$this_getIpLocation = localStorageKey;
        this.$this_unwrap = localStorageContainer;
        this.$mapValue = function3;
        this.$defaultValue = obj;
    }

    @Override
    public final Object invoke() {
        LocalStorageKey localStorageKey = this.$this_getIpLocation;
        String strProject = localStorageKey.getProject();
        LocalStorageContainer localStorageContainer = this.$this_unwrap;
        // The key's project "@" is swapped for "project" because ProjectScope rejects "@"; a key
        // in project "shop" gets a resolver for "shop".
        LocalStorageResolver localStorageResolver = new LocalStorageResolver(Intrinsics.areEqual(strProject, "@") ? "project" : strProject, localStorageContainer);
        String strRead = localStorageContainer.read(localStorageKey);
        Object defaultValue = this.$defaultValue;
        Object objDecodeFromString;
        if (strRead != null) {
            JsonEncodable.Companion companion = JsonEncodable.Companion;
            ComponentResolver app = AppUtils2.getApp();
            Object[] parameters = new Object[0];
            Unit unit = Unit.INSTANCE;
            Json json = (Json) DiHelper.resolve(app.get(Reflection.getOrCreateKotlinClass(Json.class), unit, new ParametersHolder(Arrays.copyOf(parameters, 0))));
            try {
                objDecodeFromString = json.decodeFromString(BuiltinSerializersKt.getNullable(IPLocation.Companion.serializer()), strRead);
            } catch (SerializationException e) {
                Logger2.log$default(AppUtils2.getApp().getLogger(),
                        "String decoding of " + companion.getClass() + " went wrong: " + e.getMessage(), null,
                        new Object[0], 6);
                // Decode errors are logged and rethrown, so a malformed stored string makes invoke
                // fail rather than yield the default.
                throw e;
            }
            if (objDecodeFromString == null) {
                // A decoded JSON null is treated like a missing key.
                objDecodeFromString = defaultValue;
            }
        } else {
            objDecodeFromString = defaultValue;
        }
        return this.$mapValue.invoke(localStorageResolver, defaultValue, objDecodeFromString);
    }
}

/*
 * Stores an IPLocation under one captured key as JSON, encoding with the Json instance the app
 * resolves under the "localStorage" qualifier.
 */
package app.localstorage;

import com.allevan.core.services.iplocation.IPLocation;

import java.util.Arrays;

import app.support.AppUtils2;
import binding.ParametersHolder;
import injection.DiHelper;
import resolution.ComponentResolver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class IpLocationSetter extends Lambda implements Function1 {
    public final LocalStorageKey $this_setIpLocation;
    public final LocalStorageContainer $this_unwrap;

    public IpLocationSetter(LocalStorageContainer localStorageContainer, LocalStorageKey localStorageKey) {
        super(1);
        this.$this_unwrap = localStorageContainer;
        this.$this_setIpLocation = localStorageKey;
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentResolver app = AppUtils2.getApp();
        Object[] parameters = new Object[0];
        StringFormat jsonEncoder = (StringFormat) DiHelper.resolve(app.get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ParametersHolder(Arrays.copyOf(parameters, 0))));
        jsonEncoder.getSerializersModule();
        // The cast throws ClassCastException for anything other than an IPLocation or null; the
        // nullable serializer turns null into the JSON literal null.
        String jsonEncoder2 = jsonEncoder.encodeToString(BuiltinSerializersKt.getNullable(IPLocation.Companion.serializer()), (IPLocation) obj);
        // InMemoryStorage and SharedPreferencesStorage both delete the key when handed the literal
        // null, so setting null clears the stored location.
        this.$this_unwrap.write(this.$this_setIpLocation, jsonEncoder2);
        // Function1 must return a value, so Unit is returned for no result.
        return Unit.INSTANCE;
    }
}

/*
 * Loads a stored list of Badge values for one storage key and passes it to a callback together
 * with a resolver and the caller's default. The key name sets the resolver's name, and the raw
 * string read from the container is decoded as JSON. A missing string or a null decode result
 * falls back to the default. A decoding failure is logged and rethrown, so the callback is
 * skipped.
 */
package badges.persist;

import com.allevan.pelvalia.badges.data.Badge;

import java.util.Arrays;

import kotlin.Unit;
import serialization.JsonEncodable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import injection.DiHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;
import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import app.localstorage.LocalStorageResolver;
import binding.ParametersHolder;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.internal.ArrayListSerializer;
import app.support.AppUtils2;
import app.support.Logger2;
import app.assets.TextBuilder;

public final class LoadBadgeFallback extends Lambda implements Function0 {
    public final Function3 $callback;
    public final Object $default;
    public final LocalStorageKey $source;
    public final LocalStorageContainer $store;

    public LoadBadgeFallback(LocalStorageKey localStorageKey, LocalStorageContainer container, Function3 function2, Object obj) {
        super(0);
        this.$source = localStorageKey;
        this.$store = container;
        this.$callback = function2;
        this.$default = obj;
    }

    @Override
    public Object invoke() {
        String keyValue;
        String string = this.$source.getName();

        // The key name "@" is resolved under the name "project", and any other name passes through
        // unchanged, so "badges" stays "badges".
        if (Intrinsics.areEqual(string, "@")) {
            keyValue = "project";
        } else {
            keyValue = this.$source.getName();
        }
        LocalStorageResolver resolver = new LocalStorageResolver(keyValue, this.$store);
        String rawValue = this.$store.read(this.$source);

        Object result;
        // A null read means nothing is stored under the key, so the Json lookup and decoding are
        // skipped entirely.
        if (rawValue != null) {
            JsonEncodable.Companion companion = JsonEncodable.Companion;
            Json decoder = (Json) DiHelper.get(AppUtils2.getContainer().get(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));

                Object decodedValue;
                try {
                    decodedValue = decoder.decodeFromString(new ArrayListSerializer(Badge.Companion.serializer()), rawValue);
                } catch (SerializationException e) {
                    Logger2.error(AppUtils2.getContainer().getLogger(), TextBuilder.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
                    // Rethrowing after logging makes a corrupt stored value abort the load instead
                    // of quietly becoming the default.
                    throw e;
                }
                if (decodedValue == null) {
                    decodedValue = this.$default;
                }
                result = decodedValue;
        } else {
            result = this.$default;
        }

        Function3 callbackFn = this.$callback;
        // The callback receives the resolver, the default and the chosen value in that order, and
        // whatever it returns becomes invoke's result.
        return callbackFn.invoke(resolver, this.$default, result);
    }
}

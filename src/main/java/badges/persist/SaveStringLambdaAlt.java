/*
 * Serializes one String to JSON text and stores it under a fixed key in the container. The Json
 * instance is looked up under the "localStorage" qualifier on every call. Invoke returns Unit, so
 * this lambda exists only for its storage side effect.
 */
package badges.persist;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import injection.DiHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;
import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import binding.ParametersHolder;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.internal.StringSerializer;
import app.support.AppUtils2;

import java.util.Arrays;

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
        StringFormat decoder = (StringFormat) DiHelper.get(AppUtils2.getContainer().get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        decoder.getSerializersModule();
        // A non-String argument fails the cast with ClassCastException. The string is quoted and
        // escaped as a JSON literal, so a value of a"b is stored as "a\"b".
        String serializedString = decoder.encodeToString(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE), (String) p0);
        this.$store.write(this.$target, serializedString);
        // The write is the only effect, and the same Unit is returned for every input.
        return Unit.INSTANCE;
    }
}

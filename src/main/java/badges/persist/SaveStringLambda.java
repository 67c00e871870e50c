/*
 * Encodes one String as JSON and writes it to a fixed storage key in the container. The Json
 * instance is fetched from the app container under the "localStorage" qualifier each time invoke
 * runs. The lambda returns Unit, so callers use it only for the write.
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
public final class SaveStringLambda extends Lambda implements Function1 {
    public final LocalStorageContainer $store;
    public final LocalStorageKey $target;

    public SaveStringLambda(LocalStorageContainer container, LocalStorageKey localStorageKey) {
        super(1);
        this.$store = container;
        this.$target = localStorageKey;
    }

    @Override
    public Object invoke(Object it) {
        StringFormat localStorageAccess = (StringFormat) DiHelper.get(AppUtils2.getContainer().get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        localStorageAccess.getSerializersModule();
        // The cast requires a String argument, and a different type throws ClassCastException.
        // JSON encoding wraps the text in quotes with escaping, so abc is stored as "abc".
        String encoded = localStorageAccess.encodeToString(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE), (String) it);
        this.$store.write(this.$target, encoded);
        // Unit is returned only after the write, so an encoding failure throws before the store is
        // touched.
        return Unit.INSTANCE;
    }
}

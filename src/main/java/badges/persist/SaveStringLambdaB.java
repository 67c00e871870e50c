/*
 * Writes one String to a fixed storage key as JSON text. It fetches the Json instance from the app
 * container under the "localStorage" qualifier on each call, encodes the argument, then stores the
 * text. Invoke returns Unit, since callers only need the write.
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

public final class SaveStringLambdaB extends Lambda implements Function1 {
    public final LocalStorageContainer $store;
    public final LocalStorageKey $target;

    public SaveStringLambdaB(LocalStorageContainer container, LocalStorageKey localStorageKey) {
        super(1);
        this.$store = container;
        this.$target = localStorageKey;
    }

    @Override
    public Object invoke(Object it) {
        StringFormat deb = (StringFormat) DiHelper.get(AppUtils2.getContainer().get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        deb.getSerializersModule();
        // The cast means only a String argument is accepted. Encoding produces a quoted JSON
        // literal, so hello is stored as "hello", the form the String loaders expect.
        String serializedString = deb.encodeToString(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE), (String) it);
        this.$store.write(this.$target, serializedString);
        // Unit is returned after the write, and a failed encoding throws before the write happens.
        return Unit.INSTANCE;
    }
}

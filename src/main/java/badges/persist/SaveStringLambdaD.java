/*
 * Encodes one String as JSON text and writes it to a fixed storage key. On every call it looks up
 * the Json instance from the app container under the "localStorage" qualifier, encodes the
 * argument and writes the encoded text. Invoke returns Unit because callers rely only on the
 * write.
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
        StringFormat jsonProc = (StringFormat) DiHelper.get(AppUtils2.getContainer().get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        jsonProc.getSerializersModule();
        // The cast rejects anything but a String. The encoded text is a quoted JSON literal, so x
        // becomes "x", matching what the String load lambdas decode.
        String encodedValue = jsonProc.encodeToString(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE), (String) it);
        this.$store.write(this.$target, encodedValue);
        // Unit is returned once the write completes, and an encoding failure throws before
        // anything is written.
        return Unit.INSTANCE;
    }
}

/*
 * Stores one String under a fixed key after turning it into JSON text. Each call looks up the Json
 * instance from the app container with the "localStorage" qualifier, encodes the argument and
 * writes the result. Invoke returns Unit because only the write matters.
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

public final class SaveStringLambdaC extends Lambda implements Function1 {
    public final LocalStorageContainer $store;
    public final LocalStorageKey $target;

    public SaveStringLambdaC(LocalStorageContainer container, LocalStorageKey localStorageKey) {
        super(1);
        this.$store = container;
        this.$target = localStorageKey;
    }

    @Override
    public Object invoke(Object it) {
        StringFormat jdec = (StringFormat) DiHelper.get(AppUtils2.getContainer().get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        jdec.getSerializersModule();
        // A String argument is required by the cast. The JSON form adds surrounding quotes, so an
        // empty string is stored as two quote characters, not as nothing.
        String encoded = jdec.encodeToString(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE), (String) it);
        this.$store.write(this.$target, encoded);
        // The same Unit is returned whatever value was written.
        return Unit.INSTANCE;
    }
}

/*
 * Encodes a list of Badge values as JSON and writes the resulting text to one storage key in the
 * container. The Json instance is fetched from the app container under the "localStorage"
 * qualifier. Invoke always returns Unit, so this lambda is used only for its write.
 */
package badges.persist;

import com.allevan.pelvalia.badges.data.Badge;

import java.util.Arrays;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import app.support.AppUtils2;

public final class SaveBadgeSerializedLambda extends Lambda implements Function1 {
    public final LocalStorageContainer $store;
    public final LocalStorageKey $target;

    public SaveBadgeSerializedLambda(LocalStorageContainer container, LocalStorageKey localStorageKey) {
        super(1);
        this.$store = container;
        this.$target = localStorageKey;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object it) {
        StringFormat app;
        Object[] args = new Object[0];
        app = (StringFormat) DiHelper.get(AppUtils2.getContainer().get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ParametersHolder(Arrays.copyOf(args, 0))));
        app.getSerializersModule();

            // The list serializer over Badge matches the one the Badge loader decodes with, so a
            // list saved here can be read back there.
            String string = app.encodeToString(new ArrayListSerializer(Badge.Companion.serializer()), it);
            this.$store.write(this.$target, string);
            // Unit is returned after the write, and an encoding failure propagates before anything
            // is written.
            return Unit.INSTANCE;
    }
}

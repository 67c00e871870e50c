/*
 * Writes a list of AppReviewRequest for one key: each invoke JSON-encodes its argument and stores
 * the string in the container under that key, replacing the previous value. RequestsKeyFactory
 * creates one of these per key and container.
 */
package appreview;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

import app.support.AppUtils2;

import com.allevan.lorroren.appreview.localstorage.AppReviewRequest;

import dl.c_2;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.StringFormat;

import injection.DiHelper;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.Reflection;

public final class RequestSaver extends Lambda implements Function1 {

    public final LocalStorageContainer container;

    public final LocalStorageKey key;

    public RequestSaver(LocalStorageContainer localStorageContainer, LocalStorageKey localStorageKey) {
        super(1);
        this.container = localStorageContainer;
        this.key = localStorageKey;
    }

    @Override
    public final Object invoke(Object obj) {
        c_2 app2 = AppUtils2.getApp();
        Object[] objArr = new Object[0];
        // The JSON format is resolved through the dependency container with the "localStorage"
        // qualifier, anew on every call.
        StringFormat format = (StringFormat) DiHelper.resolve(app2.c(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), "localStorage", new bl.a_2(Arrays.copyOf(objArr, 0))));
        format.getSerializersModule();
        // obj must be a list whose elements the AppReviewRequest serializer accepts.
        String encoded = format.encodeToString(new ArrayListSerializer(AppReviewRequest.Companion.serializer()), obj);
        this.container.write(this.key, encoded);
        return Unit.INSTANCE;
    }
}

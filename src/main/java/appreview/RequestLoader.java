/*
 * Loads the stored list of AppReviewRequest for one key each time it is invoked. It reads the raw
 * string from the container and decodes it as a JSON list. It falls back to the default when
 * nothing is stored or decoding gives null. The outcome goes to the merger together with a
 * resolver and the default. Decoding failures are logged and rethrown rather than replaced by the
 * default.
 */
package appreview;

import app.assets.TextBuilder;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import app.localstorage.LocalStorageResolver;

import app.support.AppUtils2;
import app.support.Logger2;

import com.allevan.lorroren.appreview.localstorage.AppReviewRequest;

import dl.c_2;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.SerializationException;

import serialization.JsonEncodable;

import injection.DiHelper;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.Reflection;

public final class RequestLoader extends Lambda implements Function0 {

    public final LocalStorageContainer container;

    public final Function3 merger;

    public final Object defaultRequest;
    public final LocalStorageKey key;

    public RequestLoader(LocalStorageKey key, LocalStorageContainer container, Function3 function3, Object defaultRequest) {
        super(0);
        this.key = key;
        this.container = container;
        this.merger = function3;
        this.defaultRequest = defaultRequest;
    }

    @Override
    public final Object invoke() {
        Object appReviewRequest;
        LocalStorageKey key = this.key;
        // The scope "@" becomes "project" for the resolver; any other scope is passed through
        // unchanged.
        LocalStorageResolver resolver = new LocalStorageResolver(Intrinsics.areEqual(key.getScope(), "@") ? "project" : key.getScope(), this.container);
        String strRead = this.container.read(key);
        Object defaultRequest = this.defaultRequest;
        if (strRead != null) {
            JsonEncodable.Companion companion = JsonEncodable.Companion;
            c_2 app2 = AppUtils2.getApp();
            Object[] objArr = new Object[0];
            Unit unit = Unit.INSTANCE;
            // The JSON instance is resolved from the dependency container on every call, with Unit
            // as its qualifier argument.
            kotlinx.serialization.json.Json jsonDecoder = (kotlinx.serialization.json.Json) DiHelper.resolve(app2.c(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new bl.a_2(Arrays.copyOf(objArr, 0))));
            try {
                appReviewRequest = jsonDecoder.decodeFromString(new ArrayListSerializer(AppReviewRequest.Companion.serializer()), strRead);
            } catch (SerializationException e) {
                Logger2.log(AppUtils2.getApp().e(), TextBuilder.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
                throw e;
            }
            if (appReviewRequest == null) {
                appReviewRequest = defaultRequest;
            }
        } else {
            appReviewRequest = defaultRequest;
        }
        // With RequestsMerger as the merger, the third argument is returned, so the result is the
        // decoded list, or the empty default when the key had no stored value.
        return this.merger.invoke(resolver, defaultRequest, appReviewRequest);
    }
}

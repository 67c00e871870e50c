/*
 * Reads the stored region-id set for one key. The container's raw string, if any, is decoded as
 * JSON into a LinkedHashSet of Int using the Json instance from the app resolver. The merge
 * function then combines a resolver, the default and the decoded value into the result. Missing
 * data or a null decode falls back to the default; a decoding error is logged and rethrown.
 */
package app.location;

import app.assets.TextBuilder;
import serialization.JsonEncodable;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import injection.DiHelper;
import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import app.localstorage.LocalStorageResolver;
import app.support.AppUtils2;
import support.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import java.util.Arrays;
import kotlinx.serialization.SerializationException;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.internal.IntSerializer;

public final class RegionLoader extends Lambda implements Function0 {
    public final LocalStorageKey key;
    public final LocalStorageContainer container;
    /**
     * Called last with a LocalStorageResolver, the default and the decoded value; whatever it
     * returns is the loader's result.
     */
    public final Function3 merge;
    /**
     * Used when nothing is stored or decoding gives null; RegionPropertyFactory supplies an empty
     * set.
     */
    public final Object defaultValue;

    public RegionLoader(LocalStorageKey localStorageKey, LocalStorageContainer localStorageContainer, Function3 function3, Object obj) {
        super(0);
        this.key = localStorageKey;
        this.container = localStorageContainer;
        this.merge = function3;
        this.defaultValue = obj;
    }

    @Override
    public final Object invoke() {
        LocalStorageKey localStorageKey = this.key;
        // A key named "@" produces a resolver named "project", while the read below still uses the
        // key itself.
        String name = Intrinsics.areEqual(localStorageKey.getName(), "@") ? "project" : localStorageKey.getName();
        LocalStorageContainer localStorageContainer = this.container;
        LocalStorageResolver localStorageResolver = new LocalStorageResolver(name, localStorageContainer);
        // A null string means nothing is stored, so decoding is skipped and the default goes to
        // the merge.
        String read = localStorageContainer.read(localStorageKey);
        Object value = this.defaultValue;
        if (read != null) {
            JsonEncodable.Companion companion = JsonEncodable.Companion;
            ComponentResolver app = AppUtils2.getApp();
            int i = 0;
            Object[] noArgs = Arrays.copyOf(new Object[i], i);
            Unit unit = Unit.INSTANCE;
            // This Json is resolved with the Unit qualifier, unlike RegionSaver, which asks for
            // the one bound to "localStorage".
            Object instance = DiHelper.unwrap(app.get(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new ParametersHolder(Arrays.copyOf(noArgs, noArgs.length))));
            try {
                // Decodes a JSON array of ints, keeping insertion order; for example "[3,7]"
                // becomes the set {3, 7}.
                value = ((kotlinx.serialization.json.Json) instance).decodeFromString(new LinkedHashSetSerializer(IntSerializer.INSTANCE), read);
                if (value == null) {
                    value = this.defaultValue;
                }
            } catch (SerializationException e) {
                // The message names the class of JsonEncodable.Companion, not the stored type. It
                // is logged before the exception is rethrown, so callers still see the failure.
                String build = TextBuilder.build("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage());
                i = 0;
                LogUtils.log(AppUtils2.getApp().getLogger(), build, null, new Object[i], 6);
                throw e;
            }
        }
        // this.defaultValue is passed here, not the local value, so the merge receives both the
        // default and the decoded result.
        return this.merge.invoke(localStorageResolver, this.defaultValue, value);
    }
}

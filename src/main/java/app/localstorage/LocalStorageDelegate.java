/*
 * Supplies one shared LocalStorageValue per container and key to a delegated property. The key is
 * derived from the owning node and the property name, and the getter and setter come from the two
 * factories. On the first request for a key that has nothing stored, the getter's result is
 * written back, so the value is persisted from then on. Later requests for the same container and
 * key, from any delegate instance, get the cached object from the static map.
 */
package app.localstorage;

import java.util.LinkedHashMap;

import injection.DiHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LocalStorageDelegate<T> {
    public static final Companion Companion = new Companion();
    /**
     * Shared by every delegate instance and every type T, which is why the inner values are held
     * as LocalStorageValue<?> and cast on return.
     */
    public static final LinkedHashMap<LocalStorageContainer, LinkedHashMap<LocalStorageKey, LocalStorageValue<?>>> cache = new LinkedHashMap<>();
    public final String suffix = null;
    public final Function2<LocalStorageKey, LocalStorageContainer, Function0<T>> getterFactory;
    public final Function2<LocalStorageKey, LocalStorageContainer, Function1<T, Unit>> setterFactory;

    public LocalStorageDelegate(Function2 getterFactory, Function2 setterFactory) {
        this.getterFactory = getterFactory;
        this.setterFactory = setterFactory;
    }

    public final LocalStorageValue<T> provideDelegate(LocalStorageNode thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // The property name must fit LocalStorageName's pattern (letters in either case, digits,
        // '_' and '-'); "userId" passes.
        LocalStorageKey localStorageKeyKey = LocalStorageKey.of(thisRef).key(new LocalStorageName(this.suffix == null ? property.getName() : this.suffix));
        LocalStorageContainer storage = thisRef.getStorage();
        LinkedHashMap<LocalStorageKey, LocalStorageValue<?>> orPut = cache.get(storage);
        if (orPut == null) {
            orPut = new LinkedHashMap<>();
            cache.put(storage, orPut);
        }
        LinkedHashMap<LocalStorageKey, LocalStorageValue<?>> map = orPut;
        LocalStorageValue<?> localStorageValue = map.get(localStorageKeyKey);
        if (localStorageValue == null) {
            Function0 function0 = (Function0) this.getterFactory.invoke(localStorageKeyKey, storage);
            Function1 completionCallback = (Function1) this.setterFactory.invoke(localStorageKeyKey, storage);
            // With nothing stored, the getter's result is written through the setter, so the key
            // holds a value from its first access on; the LocalStorageValue constructor then calls
            // the getter again.
            if (storage.read(localStorageKeyKey) == null) {
                completionCallback.invoke(function0.invoke());
            }
            LocalStorageValue<T> localStorageValue2 = new LocalStorageValue<>(localStorageKeyKey, function0, completionCallback);
            map.put(localStorageKeyKey, localStorageValue2);
            localStorageValue = localStorageValue2;
        }
        return (LocalStorageValue) localStorageValue;
    }

    /**
     * The shared value of this property, as a delegate's getValue; the same as provideDelegate.
     */
    public final LocalStorageValue<T> getValue(LocalStorageNode thisRef, KProperty<?> property) {
        return provideDelegate(thisRef, property);
    }

    public static final class Companion {
    }
}

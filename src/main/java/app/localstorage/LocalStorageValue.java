/*
 * Wraps one stored key as a readable and writable value with an observable state. Reads always go
 * through the getter, so they reflect the container's current contents. The state flow is seeded
 * from the getter at construction and afterwards changes only through setValue.
 */
package app.localstorage;

import app.support.FlowUtils;
import flow.a1_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LocalStorageValue<T> {
    public final LocalStorageKey key;
    public final Function0<T> getter;
    public final Function1<T, Unit> setter;
    public final MutableStateFlow<T> mutableState;
    public final a1_2<T> stateFlow;

    public LocalStorageValue(LocalStorageKey key, Function0<? extends T> getter, Function1<? super T, Unit> setter) {
        Intrinsics.checkNotNullParameter(getter, "getter");
        Intrinsics.checkNotNullParameter(setter, "setter");
        this.key = key;
        this.getter = (Function0<T>) getter;
        this.setter = (Function1<T, Unit>) setter;
        this.mutableState = FlowUtils.<T>mutableStateFlow(getter.invoke());
        this.stateFlow = new a1_2<>(this.mutableState, null);
    }

    public final T getValue() {
        // Calls the getter every time; nothing is held here.
        return this.getter.invoke();
    }

    public final void setValue(T value) {
        // Storage is written before the state is updated, so a setter that throws leaves the flow
        // unchanged.
        this.setter.invoke(value);
        this.mutableState.setValue(value);
    }

    public final T get() { return getValue(); }

    public final T getOnce() { return getValue(); }

    public final T currentValue() { return getValue(); }

    public final void set(T value) { setValue(value); }

    public final LocalStorageValue<T> state() { return this; }

    public final LocalStorageValue<T> getState() { return this; }

    public final kotlinx.coroutines.flow.StateFlow<T> getFlow() { return this.stateFlow; }

    public final kotlinx.coroutines.flow.StateFlow<T> asFlow() { return this.stateFlow; }

    @Override
    public final String toString() {
        // String.valueOf prints a null value as the text null.
        return String.valueOf(getValue());
    }
}

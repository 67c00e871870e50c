package app.support;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Joins androidx.lifecycle.LifecycleOwnerKt (lifecycle-runtime-ktx): the coroutine scope of a
 * lifecycle owner, cancelled when it is destroyed; c joins StateFlowKt.MutableStateFlow.
 */
public final class ViewBindingHelper {
    private ViewBindingHelper() {
    }

    public static LifecycleCoroutineScope getScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** kotlinx.coroutines.flow.MutableStateFlow(value). */
    public static <T> MutableStateFlow<T> c(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** kotlinx.coroutines.flow.MutableStateFlow(value), under the name the map screen uses. */
    public static <T> MutableStateFlow<T> mutableStateOf(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /**
     * A task continuation whose result is dropped (null), as FusedLocationProviderClient uses
     * when it unregisters a listener.
     */
    public static final com.google.android.gms.tasks.Continuation<Object, Void> CONTINUATION = task -> null;
}

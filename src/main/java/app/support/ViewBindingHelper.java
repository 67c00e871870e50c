package app.support;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Joins androidx.lifecycle.LifecycleOwnerKt (lifecycle-runtime-ktx): the coroutine scope of a
 * lifecycle owner, cancelled when it is destroyed.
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
}

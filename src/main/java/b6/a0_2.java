package b6;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Joins androidx.lifecycle.LifecycleOwnerKt: p is the lifecycleScope of an owner.
 */
public final class a0_2 {
    private a0_2() {
    }

    public static LifecycleCoroutineScope p(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}

package coroutines;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Joins kotlin.coroutines.intrinsics.CoroutineSingletons: COROUTINE_SUSPENDED is the library's marker.
 */
public final class a_2 {
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private a_2() {
    }
}

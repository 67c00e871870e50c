package support;

/**
 * Join to kotlin.ResultKt as suspend code calls it from here: throwOnFailure rethrows the failure a
 * coroutine was resumed with.
 */
public final class Results {
    private Results() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

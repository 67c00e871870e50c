package t7;

import injection.DiHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Short-named helpers: B opens a DI lookup result, W launches and z0 switches the context of a
 * coroutine (kotlinx.coroutines), L tells night mode, v0 is Kotlin's until.
 */
public final class a_2 {
    private a_2() {
    }

    public static Object B(Object result) {
        return DiHelper.unwrap(result);
    }

    public static boolean L() {
        return DiHelper.isDarkMode();
    }

    public static Job W(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return DiHelper.launch(scope, context, start, block, mask);
    }

    public static Object z0(Continuation continuation, CoroutineContext context, Function2 block) {
        return DiHelper.runWithContext(continuation, context, block);
    }

    public static IntRange v0(int from, int until) {
        return RangesKt.until(from, until);
    }
}

/*
 * Handles failure of OTA processing. Given a collector and a throwable, it logs the throwable at
 * error level together with the OTA content it was built for, then rethrows the same throwable.
 * invoke makes a new instance per call that holds the throwable, so the handler never completes
 * normally.
 */
package app.ota;

import app.support.AppUtils;
import app.support.AppUtils2;
import app.support.Logger2;

import com.allevan.core.content.ota.OTAContent;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

@DebugMetadata(c = "com.allevan.core.content.ota.ConcreteOTAManager$process$3", f = "ConcreteOTAManager.kt", l = {}, m = "invokeSuspend")
public final class OtaProcessFailureCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Holds the throwable to log and rethrow, set on the per-call instance by invoke.
    public Throwable failure;

    public OtaProcessFailureCoroutine(OTAContent otaContent, Continuation<? super OtaProcessFailureCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.otaContent = otaContent;
    }

    @Override
    public final Object invoke(Object collector, Object failure, Object continuation) {
        OtaProcessFailureCoroutine probablyProcessableContentFailureCoroutine = new OtaProcessFailureCoroutine(otaContent, (Continuation) continuation);
        probablyProcessableContentFailureCoroutine.failure = (Throwable) failure;
        probablyProcessableContentFailureCoroutine.invokeSuspend(Unit.INSTANCE);
        // This is not reached: every path through invokeSuspend ends in a throw.
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppUtils.unwrapFailure(obj);
            Throwable failure = this.failure;
            Logger2.logError(AppUtils2.getApp().getLogger(), "Process failed for OTA Content: " + otaContent, failure, new Object[0], 2);
            // The same exception object propagates; if failure were null, this would throw
            // NullPointerException instead.
            throw failure;
        } catch (Throwable error) {
            // The catch lets a checked throwable pass through unwrapped.
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final OTAContent otaContent;
}

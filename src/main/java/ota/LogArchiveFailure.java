/*
 * Logs a failed OTA content download at error level and then rethrows the same throwable, so the
 * failure is not swallowed here. Each invoke builds a fresh instance holding the captured
 * repository and content item, stores its second argument as the error, and runs the body straight
 * away.
 */
package ota;

import app.support.LogExtensions;

import app.support.j0_2;

import com.allevan.core.content.ota.OTAContent;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

@DebugMetadata(c = "com.allevan.core.content.ota.repository.RemoteOTARepository$getArchiveFile$5", f = "RemoteOTARepository.kt", l = {}, m = "invokeSuspend")
public final class LogArchiveFailure extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final OTAContent $otaContent;
    public Throwable error;
    public final RemoteOTARepository this$0;

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        LogArchiveFailure logArchiveFailure = new LogArchiveFailure(this.this$0, this.$otaContent, (Continuation) arg3);
        // Only the second argument is kept; the first is ignored and the third supplies the
        // continuation.
        logArchiveFailure.error = (Throwable) arg2;
        return logArchiveFailure.invokeSuspend(Unit.INSTANCE);
    }

    public LogArchiveFailure(RemoteOTARepository remoteOTARepository, OTAContent otaContent, Continuation continuation) {
        super(3, continuation);
        this.this$0 = remoteOTARepository;
        this.$otaContent = otaContent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            j0_2.B(obj);
            Throwable throwable = this.error;
            // The message includes the content item's string form, and the throwable is passed
            // along so its stack trace can be logged with the message.
            LogExtensions.error(this.this$0.logger, "Failed to download OTA Content: " + this.$otaContent, throwable, new Object[0], 2);
            // The original throwable is rethrown, not a wrapped one, so whatever type arrived is
            // the type that leaves.
            throw throwable;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

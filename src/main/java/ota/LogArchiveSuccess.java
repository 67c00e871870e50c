/*
 * Logs at info level that the archive for one OTA content item downloaded, then returns Unit.
 * invoke casts its first argument to File, but create discards it, so the message is built only
 * from the captured content item's string form.
 */
package ota;

import app.support.LogExtensions;

import app.support.j0_2;

import com.allevan.core.content.ota.OTAContent;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

@DebugMetadata(c = "com.allevan.core.content.ota.repository.RemoteOTARepository$getArchiveFile$4", f = "RemoteOTARepository.kt", l = {}, m = "invokeSuspend")
public final class LogArchiveSuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OTAContent $otaContent;
    public final RemoteOTARepository this$0;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // A ClassCastException is thrown here if the first argument is not a File, even though the
        // value is never used afterward.
        return ((LogArchiveSuccess) create((File) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    public LogArchiveSuccess(RemoteOTARepository remoteOTARepository, OTAContent otaContent, Continuation continuation) {
        super(2, continuation);
        this.this$0 = remoteOTARepository;
        this.$otaContent = otaContent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogArchiveSuccess(this.this$0, this.$otaContent, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        j0_2.B(obj);
        // Nothing is rethrown or changed on this path; the body only logs and completes.
        LogExtensions.info(this.this$0.logger, "Success download OTA Content: " + this.$otaContent, new Object[0]);
        return Unit.INSTANCE;
    }
}

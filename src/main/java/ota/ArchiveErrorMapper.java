/*
 * Converts any failure into an OTAException. An OTAException passes through unchanged; any other
 * throwable is wrapped in OTAException.Unexpected. Each invoke builds a new instance, stores its
 * second argument as the error and runs the body at once; the first argument is ignored.
 */
package ota;

import app.ota.OTAException;

import app.support.j0_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

@DebugMetadata(c = "com.allevan.core.content.ota.repository.RemoteOTARepository$getArchiveFile$$inlined$mapErrorNotType$1", f = "RemoteOTARepository.kt", l = {}, m = "invokeSuspend")
public final class ArchiveErrorMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        ArchiveErrorMapper archiveErrorMapper = new ArchiveErrorMapper((Continuation) arg3);
        archiveErrorMapper.error = (Throwable) arg2;
        return archiveErrorMapper.invokeSuspend(Unit.INSTANCE);
    }

    public ArchiveErrorMapper(Continuation continuation) {
        // Arity three covers the two values passed to invoke plus the continuation.
        super(3, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            j0_2.B(obj);
            Throwable throwable = this.error;
            // Example: an OTAException from the download is rethrown as it is, while an
            // IOException becomes OTAException.Unexpected wrapping that IOException.
            if (throwable instanceof OTAException) {
                throw throwable;
            }
            throw new OTAException.Unexpected(throwable);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

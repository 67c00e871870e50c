/*
 * Maps a throwable handed in with a flow collector onto the unzip error types: UnZipException
 * instances are rethrown unchanged, and any other throwable is wrapped in UnknownException.
 */
package zip;

import app.support.j0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.allevan.toolkit.zip.ZipClientKt$unZipFlow$$inlined$mapErrorNotType$1", f = "ZipClient.kt", l = {}, m = "invokeSuspend")
public final class ZipErrorMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable cause;

    public ZipErrorMapper(Continuation continuation) {
        super(3, continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        ZipErrorMapper zipErrorMapper = new ZipErrorMapper((Continuation) continuation);
        // A new instance for each call keeps the cause off the receiving lambda, which never
        // stores it.
        zipErrorMapper.cause = (Throwable) throwable;
        return zipErrorMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The try lets throw cause, typed as Throwable, leave a method that declares no checked
        // exceptions by routing it through rethrow.
        try {
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            j0_2.B(obj);
            Throwable cause = this.cause;
            if (cause instanceof UnZipException) {
                throw cause;
            }

            // For example, an IOException becomes an UnknownException whose message starts with
            // the UnknownException prefix, while a WrongPasswordException passes through
            // unchanged.
            throw new UnZipException.UnknownException(cause);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Acts as a flow's error handler that puts failures on the archive-move step into the
 * ArchiveOpenerException family. invoke receives the collector, the error and a continuation. It
 * creates a fresh instance holding the error as cause and runs its body straight away. The body
 * rethrows an ArchiveOpenerException untouched and otherwise wraps the throwable, together with
 * the archive, in ArchiveMoveException. Every path ends in a throw.
 */
package archive.opener;

import app.support.AppUtils;

import com.allevan.core.content.archive.ContentArchive;
import com.allevan.core.content.archive.ArchiveOpenerException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.allevan.core.content.archive.ConcreteContentArchiveOpener$open$$inlined$mapErrorNotType$3", f = "ConcreteContentArchiveOpener.kt", l = {}, m = "invokeSuspend")
public final class ArchiveErrorMapper3 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable cause;
    public final ContentArchive archive;

    public ArchiveErrorMapper3(Continuation completion, ContentArchive contentArchive) {
        super(3, completion);
        this.archive = contentArchive;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object completion) {
        Continuation continuation = (Continuation) completion;
        // A fresh instance per call stops one invocation's cause from being seen by another.
        ArchiveErrorMapper3 archiveErrorMapper3 = new ArchiveErrorMapper3(continuation, this.archive);
        archiveErrorMapper3.cause = (Throwable) error;
        archiveErrorMapper3.invokeSuspend(Unit.INSTANCE);
        // invokeSuspend always throws, so this is never reached.
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(result);
        Throwable error = this.cause;
        // An error already of type ArchiveOpenerException is rethrown without adding another
        // layer.
        if (error instanceof ArchiveOpenerException) {
            throw sneakyThrow(error);
        }
        ContentArchive contentArchive = this.archive;
        // Example: an IOException reaching this line is rethrown as an ArchiveMoveException that
        // carries this archive and the IOException.
        throw sneakyThrow(new ArchiveOpenerException.ArchiveMoveException(contentArchive, error));
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The erased cast throws the given throwable unchanged; declaring a RuntimeException
        // result only lets the caller write throw.
        throw (T) throwable;
    }
}

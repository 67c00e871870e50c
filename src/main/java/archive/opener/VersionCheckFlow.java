/*
 * Coroutine step that checks an unpacked archive directory against the expected format version.
 * create copies the opener, the archive and both expected numbers into a fresh instance and keeps
 * the directory; invoke then runs the body once. The body reads version.json from that directory
 * and decodes it with the opener's json into a VersionConfiguration. It compares version with
 * expectedMajor first, then schema with expectedMinor. A mismatch throws VersionMismatchException
 * or SchemaMismatchException, and a match returns Unit.
 */
package archive.opener;

import app.support.AppUtils;

import com.allevan.core.content.archive.ContentArchive;
import com.allevan.core.content.archive.ArchiveOpenerException;
import com.allevan.core.content.archive.VersionConfiguration;
import com.allevan.core.content.archive.ZipArchiveOpener;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.KSerializer;

import injection.DiHelper;

@DebugMetadata(c = "com.allevan.core.content.archive.ConcreteContentArchiveOpener$open$4", f = "ConcreteContentArchiveOpener.kt", l = {}, m = "invokeSuspend")
public final class VersionCheckFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ZipArchiveOpener opener;
    public final ContentArchive archive;
    public final int expectedMajor;
    public final int expectedMinor;
    public Object directory;

    public VersionCheckFlow(ZipArchiveOpener contentArchiveOpener, ContentArchive contentArchive, int expectedMajor, int expectedMinor, Continuation<? super VersionCheckFlow> completion) {
        super(2, (Continuation) completion);
        this.opener = contentArchiveOpener;
        this.archive = contentArchive;
        this.expectedMajor = expectedMajor;
        this.expectedMinor = expectedMinor;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast to File means only a directory File is accepted as input; other types fail
        // before the check runs.
        return ((VersionCheckFlow) create((File) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        VersionCheckFlow versionCheckFlow = new VersionCheckFlow(this.opener, this.archive, this.expectedMajor, this.expectedMinor, (Continuation<? super VersionCheckFlow>) continuation);
        versionCheckFlow.directory = value;
        return (Continuation) versionCheckFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(result);
        File file = (File) this.directory;
        ZipArchiveOpener contentArchiveOpener = this.opener;
        // Calling getClass throws on a null opener before the file is read.
        contentArchiveOpener.getClass();
        // version.json is looked up directly inside the given directory, not in any subfolder.
        File versionFile = new File(file, "version.json");
        KSerializer<VersionConfiguration> serializer = VersionConfiguration.Companion.serializer();
        String readText = DiHelper.readText(versionFile);
        VersionConfiguration configuration = contentArchiveOpener.json.decodeFromString(serializer, readText);
        int major = configuration.getVersion();
        ContentArchive contentArchive = this.archive;
        int expectedMajor = this.expectedMajor;
        // Example: with expectedMajor 2 and version 3, this throws VersionMismatchException(3, 2,
        // archive) before the schema is compared.
        if (major != expectedMajor) {
            throw sneakyThrow(new ArchiveOpenerException.VersionMismatchException(major, expectedMajor, contentArchive));
        }
        int expectedMinor = this.expectedMinor;
        int minor = configuration.getSchema();
        // Reached only when the major numbers agree. With schema 4 and expectedMinor 5, it throws
        // SchemaMismatchException(4, 5, archive).
        if (minor != expectedMinor) {
            throw sneakyThrow(new ArchiveOpenerException.SchemaMismatchException(minor, expectedMinor, contentArchive));
        }
        return Unit.INSTANCE;
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The erased cast throws the exception unchanged; the RuntimeException return type only
        // lets callers write throw.
        throw (T) throwable;
    }
}

/*
 * Coroutine step that maps a pair of password and destination directory to a flow that extracts
 * the archive's zip file there. invoke goes through create, which copies the opener and archive
 * into a fresh instance and stores the pair as input, then runs invokeSuspend once. invokeSuspend
 * reads the pair and null-checks the extractor, the archive file, the destination and the
 * password. It wraps an UnZipFlowCoroutine in b1_2, then pairs that with a ZipErrorMapper in r_2,
 * and returns that flow.
 */
package archive.opener;

import app.support.AppUtils;

import com.allevan.core.content.archive.ContentArchive;
import com.allevan.core.content.archive.ZipArchiveOpener;

import java.io.File;

import flow.b1_2;
import flow.r_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import zip.UnZipFlowCoroutine;
import zip.ZipErrorMapper;
import zip.ZipExtractor;

@DebugMetadata(c = "com.allevan.core.content.archive.ConcreteContentArchiveOpener$open$2", f = "ConcreteContentArchiveOpener.kt", l = {}, m = "invokeSuspend")
public final class UnzipFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ZipArchiveOpener opener;
    public final ContentArchive archive;
    public Object input;

    public UnzipFlow(ZipArchiveOpener contentArchiveOpener, ContentArchive contentArchive, Continuation<? super UnzipFlow> completion) {
        super(2, (Continuation) completion);
        this.opener = contentArchiveOpener;
        this.archive = contentArchive;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast to Pair means an input of another type fails with ClassCastException before any
        // work is done.
        return ((UnzipFlow) create((Pair) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Building a new instance keeps each call's input apart from the others when the same
        // lambda is reused.
        UnzipFlow unzipArchiveFlowFactory = new UnzipFlow(this.opener, this.archive, (Continuation<? super UnzipFlow>) continuation);
        unzipArchiveFlowFactory.input = value;
        return (Continuation) unzipArchiveFlowFactory;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(result);
        Pair pair = (Pair) this.input;
        // The pair's order matters: the first element is the password and the second is the
        // destination directory. Swapping them makes the casts fail.
        String password = (String) pair.getFirst();
        File destination = (File) pair.getSecond();
        ZipArchiveOpener contentArchiveOpener = this.opener;
        ZipExtractor zipExtractor = contentArchiveOpener.zipClient;
        ContentArchive contentArchive = this.archive;
        File archiveFile = contentArchive.file;
        // These checks throw on a null extractor, archive file, destination or password before any
        // flow object is created.
        Intrinsics.checkNotNullParameter(zipExtractor, "<this>");
        Intrinsics.checkNotNullParameter(archiveFile, "originZip");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(password, "password");
        UnZipFlowCoroutine flowCoroutine = new UnZipFlowCoroutine(zipExtractor, archiveFile, destination, password, false, null);
        b1_2 unzipFlow = new b1_2<>(flowCoroutine);
        ZipErrorMapper zipErrorMapper = new ZipErrorMapper(null);
        return new r_2(unzipFlow, zipErrorMapper);
    }
}

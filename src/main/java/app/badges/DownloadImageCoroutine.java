/*
 * Downloads one badge image as a coroutine body: the stored path becomes an https URL and is
 * handed to the service's downloader, with the service's image directory as the target. The body
 * has no suspension points, so invokeSuspend returns the downloader's result directly. invoke
 * builds a fresh copy through create before running it, so each call starts from its own instance
 * that shares only the service and path.
 */
package app.badges;

import app.support.AppUtils;

import com.allevan.pelvalia.badges.data.ConcreteBadgesApiService;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.httpclient.DownloadRequest;
import app.httpclient.Downloader;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.net.URL;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.allevan.pelvalia.badges.data.ConcreteBadgesApiService$downloadImage$2", f = "ConcreteBadgesApiService.kt", l = {}, m = "invokeSuspend")
public final class DownloadImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String imagePath;
    public final ConcreteBadgesApiService service;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadImageCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppUtils.unwrapFailure(obj);
            ConcreteBadgesApiService concreteBadgesApiService = this.service;
            Downloader downloader = concreteBadgesApiService.httpClient;
            URL url = new URL("https:" + this.imagePath);
            File file = new File(concreteBadgesApiService.imageDirectory);
            Intrinsics.checkNotNullParameter(downloader, "<this>");
            DownloadRequest.Builder builder = new DownloadRequest.Builder();
            builder.url = url;
            return downloader.download(builder.build(), file, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from URL parsing) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public DownloadImageCoroutine(ConcreteBadgesApiService concreteBadgesApiService, String str, Continuation<? super DownloadImageCoroutine> continuation) {
        // The arity of 2 matches the Function2 signature of invoke.
        super(2, (Continuation) continuation);
        this.service = concreteBadgesApiService;
        this.imagePath = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadImageCoroutine(this.service, this.imagePath, (Continuation) continuation);
    }
}

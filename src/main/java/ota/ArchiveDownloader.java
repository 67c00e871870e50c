/*
 * Downloads the archive for one OTA content item from a URL string into a directory chosen by the
 * item's id, using the stored time-to-live. RemoteOTARepository.getArchiveFile builds one instance
 * with the captured repository, item and duration. For each string, invoke calls create to copy
 * that state into a fresh instance holding the string in L$0, then runs invokeSuspend, which
 * returns the downloader's result.
 */
package ota;

import app.httpclient.DownloadRequest;
import app.httpclient.Downloader;

import app.support.j0_2;

import com.allevan.core.content.ota.OTAContent;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.io.File;
import java.net.URL;
import java.time.Duration;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.allevan.core.content.ota.repository.RemoteOTARepository$getArchiveFile$2", f = "RemoteOTARepository.kt", l = {}, m = "invokeSuspend")
public final class ArchiveDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OTAContent $otaContent;
    // Holds the URL string given to create; it is read once in invokeSuspend.
    public Object L$0;
    public final RemoteOTARepository this$0;
    public final Duration timeToLive;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // A fresh instance per call keeps L$0 separate for each string passed in.
        return ((ArchiveDownloader) create((String) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    public ArchiveDownloader(RemoteOTARepository remoteOTARepository, OTAContent otaContent, Duration duration, Continuation continuation) {
        super(2, continuation);
        this.this$0 = remoteOTARepository;
        this.$otaContent = otaContent;
        this.timeToLive = duration;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArchiveDownloader archiveDownloader = new ArchiveDownloader(this.this$0, this.$otaContent, this.timeToLive, continuation);
        archiveDownloader.L$0 = obj;
        return archiveDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            j0_2.B(obj);
            String str = (String) this.L$0;
            RemoteOTARepository remoteOTARepository = this.this$0;
            Downloader downloader = remoteOTARepository.client;
            // A string that is not a valid URL throws MalformedURLException here, before any
            // directory lookup or download.
            URL url = new URL(str);
            String contentId = this.$otaContent.getId();
            // Each content id gets its own download directory from the repository's Directories.
            File file = remoteOTARepository.directories.directoryFor(contentId);
            Intrinsics.checkNotNullParameter(downloader, "<this>");
            Intrinsics.checkNotNullParameter(file, "downloadDirectory");
            DownloadRequest.Builder builder = new DownloadRequest.Builder();
            builder.url = url;
            // No suspension happens in this body; the downloader's return value is handed back as
            // the result.
            return downloader.download(builder.build(), file, timeToLive);
        } catch (Throwable thrown) {
            // Failures leave with their original type, so a MalformedURLException still reaches
            // ArchiveErrorMapper unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as is without wrapping; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Implements OTARepository over a Downloader. createApi parses the API URL and wraps a fetch of a
 * JSON list of OTAContent in an OTAContentsFlow. getArchiveFile chains ArchiveFileFetch,
 * ArchiveDownloader, ArchiveErrorMapper, LogArchiveSuccess and LogArchiveFailure into a single
 * flow. Those coroutine classes read the public fields directly.
 */
package ota;

import app.httpclient.DownloadFlows;
import app.httpclient.Downloader;
import app.logging.Logger;
import app.files.Directories;

import com.allevan.core.content.ota.OTAContent;

import java.net.MalformedURLException;
import java.net.URL;
import java.time.Duration;

import flow.b1_2;
import kotlinx.coroutines.flow.Flow;
import flow.r0_2;
import flow.r_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class RemoteOTARepository implements OTARepository {
    public final Downloader client;
    public final Directories directories;
    public final kotlinx.serialization.json.Json json;
    public final Logger logger;

    public RemoteOTARepository(Downloader downloader, Directories directories, kotlinx.serialization.json.Json json, Logger logger) {
        // Only the logger is null-checked; the other three arguments are stored as given.
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.client = downloader;
        this.directories = directories;
        this.json = json;
        this.logger = logger;
    }

    @Override
    public final OTAContentsFlow createApi(String otaApiUrl, Duration duration) throws MalformedURLException {
        Intrinsics.checkNotNullParameter(otaApiUrl, "otaApiUrl");
        // A malformed URL throws here, before any fetch is built.
        URL url = new URL(otaApiUrl);
        // The serializer decodes a JSON array, with each element decoded as an OTAContent.
        kotlinx.serialization.KSerializer serializer = BuiltinSerializersKt.ListSerializer(OTAContent.Companion.serializer());
        kotlinx.serialization.json.Json json = this.json;
        Flow contents = DownloadFlows.fetch(this.client, url, serializer, json, duration);
        return new OTAContentsFlow(contents);
    }

    @Override
    public final r_2 getArchiveFile(OTAContent otaContent, Duration timeToLive) {
        Intrinsics.checkNotNullParameter(otaContent, "otaContent");
        Flow archiveFlow;
        // ArchiveFileFetch supplies the URL strings, and ArchiveDownloader is the step applied to
        // each string, carrying the time-to-live.
        archiveFlow = k5.a_2.M(new b1_2(new ArchiveFileFetch(otaContent, null)), new ArchiveDownloader(this, otaContent, timeToLive, null));
        // The flows nest from the inside out: the download flow is paired with ArchiveErrorMapper,
        // then with LogArchiveSuccess, and the outermost layer is paired with LogArchiveFailure.
        return new r_2(new r0_2(new LogArchiveSuccess(this, otaContent, null), new r_2(archiveFlow, new ArchiveErrorMapper(null))), new LogArchiveFailure(this, otaContent, null));
    }
}

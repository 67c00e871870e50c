/*
 * Notifications repository that fetches the inbox JSON over HTTP. The constructor signs a token
 * once with the request signer. It stores that token, with JSON Accept and Content-Type headers,
 * in a map that every later request reuses. observeNotifications builds a GET request for the
 * given URL with those headers and passes the download, decoded as Notifications, on together with
 * the stored coroutine context.
 */
package com.allevan.lorroren.inbox;

import app.auth.RequestSigner;

import app.httpclient.DownloadRequest;
import app.httpclient.Downloader;
import app.httpclient.DownloaderKt;

import inbox.InboxNotificationsRepository;

import java.util.HashMap;

import kotlinx.coroutines.flow.Flow;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import app.secrets.Secrets;
import app.secrets.SecretsException;

public final class InboxNotificationsRepositoryImpl implements InboxNotificationsRepository {
    public final Downloader httpClient;
    public final kotlinx.serialization.json.Json json;
    public final kotlin.coroutines.CoroutineContext coroutineContext;
    /**
     * Built once in the constructor and shared by every request; the Authorization value is not
     * recomputed afterwards.
     */
    public final HashMap<String, String> headers;

    public InboxNotificationsRepositoryImpl(Downloader downloader, kotlinx.serialization.json.Json jsonDecoder, Secrets secrets, RequestSigner requestSigner, kotlinx.coroutines.CoroutineDispatcher coroutineContext) {
        try {
            Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
            this.httpClient = downloader;
            this.json = jsonDecoder;
            this.coroutineContext = coroutineContext;
            Pair[] pairs = new Pair[3];
            String secret = secrets.secrets.get("notificationInboxApi");
            // A missing entry aborts construction with SecretsException, so no repository exists
            // without an Authorization header.
            if (secret == null) {
                throw new SecretsException("notificationInboxApi secret missing");
            }
            // The signature combines the project tag's identifier with the secret; any exception
            // from sign also aborts construction.
            String authorization = requestSigner.sign(requestSigner.projectTagProvider.getIdentifier(), secret);
            pairs[0] = new Pair<>("Authorization", authorization);
            pairs[1] = new Pair<>("Accept", "application/json");
            pairs[2] = new Pair<>("Content-Type", "application/json");
            this.headers = MapsKt.hashMapOf(pairs);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so callers see the SecretsException or
            // null-check failure itself rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Flow<Notifications> observeNotifications(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        DownloadRequest.Builder builder = new DownloadRequest.Builder();
        builder.url(url);
        HashMap<String, String> headers = this.headers;
        Intrinsics.checkNotNullParameter(headers, "headers");
        builder.headers = headers;
        // A GET request carries no body, hence the null.
        builder.method("GET", null);
        DownloadRequest request = builder.build();
        KSerializer<Notifications> serializer = Notifications.Companion.serializer();
        return k5.a_2.N(DownloaderKt.download(this.httpClient, request, serializer, this.json, null), this.coroutineContext);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

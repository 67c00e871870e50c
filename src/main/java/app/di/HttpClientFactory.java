/*
 * Function reference to the OkHttpDownloader constructor: invoke wraps the OkHttpClient it
 * receives in a new OkHttpDownloader.
 */
package app.di;

import app.httpclient.OkHttpDownloader;

import kotlin.jvm.functions.Function1;

import mm.FunctionReferenceImpl;

import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;

public final class HttpClientFactory extends FunctionReferenceImpl implements Function1 {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public HttpClientFactory() {
        // Arity 1, owner class, name and JVM signature describe the referenced constructor.
        super(1, OkHttpDownloader.class, "<init>", "<init>(Lokhttp3/OkHttpClient;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        OkHttpClient client = (OkHttpClient) o;
        Intrinsics.checkNotNullParameter(client, "p0");
        return new OkHttpDownloader(client);
    }
}

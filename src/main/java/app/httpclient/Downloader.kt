package app.httpclient

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.Response
import java.io.File
import java.net.URL
import java.nio.charset.Charset
import java.time.Duration

/**
 * The app's HTTP client. Every call is cold: nothing is sent until the returned flow is
 * collected. [timeToLive] is the time the whole call may take; null keeps the client's own.
 */
interface Downloader {

    /**
     * Downloads the body into [downloadDirectory], named after the URL's last path segment. It is
     * written to a temporary file first and renamed when complete; emits the file.
     */
    fun download(downloadRequest: DownloadRequest, downloadDirectory: File, timeToLive: Duration?): Flow<File>

    /** Emits the response whatever its status, with its body already read into memory. */
    fun download(downloadRequest: DownloadRequest, timeToLive: Duration?): Flow<Response>

    /** Emits the body of a 2xx response; other statuses fail with [DownloadException.HttpException]. */
    fun fetch(downloadRequest: DownloadRequest, timeToLive: Duration?): Flow<ByteArray>

    /** Like [fetch], with the body decoded as JSON by [serializer]. */
    fun <T> request(downloadRequest: DownloadRequest, serializer: KSerializer<T>, json: Json, timeToLive: Duration?): Flow<T>

    /** Sends the request now and returns the body of a 2xx response. */
    suspend fun execute(downloadRequest: DownloadRequest, timeToLive: Duration?): ByteArray
}

fun <T> Downloader.download(downloadRequest: DownloadRequest, serializer: KSerializer<T>, json: Json, timeToLive: Duration?): Flow<T> =
    request(downloadRequest, serializer, json, timeToLive)

/** GETs [url] into [downloadDirectory]. */
fun Downloader.download(url: URL, downloadDirectory: File, timeToLive: Duration? = null): Flow<File> {
    val builder = DownloadRequest.Builder()
    builder.url = url
    return download(builder.build(), downloadDirectory, timeToLive)
}

/** The body of a 2xx response as text in [charset]. */
fun Downloader.requestFlow(downloadRequest: DownloadRequest, charset: Charset, timeToLive: Duration?): Flow<String> =
    StringFlow(fetch(downloadRequest, timeToLive), charset)

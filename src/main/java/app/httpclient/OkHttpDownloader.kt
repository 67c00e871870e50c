package app.httpclient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.HttpMethod
import java.io.File
import java.time.Duration

/** The flows of this package name the client by this name. */
typealias OkHttpClientImpl = OkHttpDownloader

/**
 * [Downloader] over one shared [OkHttpClient]. Calls go through the Firebase Performance wrapper
 * (see [RequestFlow]) and run on the IO dispatcher.
 */
class OkHttpDownloader(private val client: OkHttpClient) : Downloader {

    override fun download(downloadRequest: DownloadRequest, downloadDirectory: File, timeToLive: Duration?): Flow<File> {
        val name = downloadRequest.url.path.substringAfterLast('/').ifEmpty { "download" }
        val destination = File(downloadDirectory, name)
        val tempFile = File(downloadDirectory, "$name.part")
        return DownloadFileFlow(DownloadFlow(requests(downloadRequest), this, timeout(timeToLive)), this, tempFile, destination)
            .flowOn(Dispatchers.IO)
    }

    override fun download(downloadRequest: DownloadRequest, timeToLive: Duration?): Flow<Response> =
        RequestFlow(requests(downloadRequest), this, timeout(timeToLive))
            .map { response ->
                // The body is read here so the response can be kept without holding a connection.
                response.use {
                    val body = it.body
                    val bytes = body?.bytes() ?: ByteArray(0)
                    it.newBuilder().body(bytes.toResponseBody(body?.contentType())).build()
                }
            }
            .flowOn(Dispatchers.IO)

    override fun fetch(downloadRequest: DownloadRequest, timeToLive: Duration?): Flow<ByteArray> =
        bytes(downloadRequest, timeToLive).flowOn(Dispatchers.IO)

    @Suppress("UNCHECKED_CAST")
    override fun <T> request(downloadRequest: DownloadRequest, serializer: KSerializer<T>, json: Json, timeToLive: Duration?): Flow<T> =
        (DecodeFlow(StringFlow(bytes(downloadRequest, timeToLive), Charsets.UTF_8), json, serializer as KSerializer<Any?>) as Flow<T>)
            .flowOn(Dispatchers.IO)

    override suspend fun execute(downloadRequest: DownloadRequest, timeToLive: Duration?): ByteArray =
        fetch(downloadRequest, timeToLive).first()

    private fun bytes(downloadRequest: DownloadRequest, timeToLive: Duration?): RequestBytesFlow =
        RequestBytesFlow(RequestFlow(requests(downloadRequest), this, timeout(timeToLive)), this)

    private fun requests(downloadRequest: DownloadRequest): Flow<Request> =
        flow { ConvertRequestFlow(this@OkHttpDownloader, downloadRequest)(this) }

    private fun timeout(timeToLive: Duration?): Duration =
        timeToLive ?: Duration.ofMillis(client.callTimeoutMillis.toLong())

    /** The OkHttp request for [request]; a body-less POST/PUT/PATCH sends an empty body. */
    fun buildRequest(request: DownloadRequest): Request {
        val builder = Request.Builder().url(request.url)
        request.headers.forEach { (key, value) -> builder.header(key, value) }
        val method = request.method.uppercase()
        val mediaType = request.headers.entries
            .firstOrNull { it.key.equals("Content-Type", ignoreCase = true) }
            ?.value?.toMediaTypeOrNull()
        val body = when {
            HttpMethod.requiresRequestBody(method) -> (request.body ?: "").toRequestBody(mediaType)
            HttpMethod.permitsRequestBody(method) && !request.body.isNullOrEmpty() -> request.body.toRequestBody(mediaType)
            else -> null
        }
        return builder.method(method, body).build()
    }

    /** The shared client, or a copy of it whose calls may take at most [timeout] (zero: no limit). */
    fun clientWithTimeout(timeout: Duration): OkHttpClient =
        if (timeout.toMillis() == client.callTimeoutMillis.toLong()) client
        else client.newBuilder().callTimeout(timeout).build()

    /** The whole body of a 2xx response; closes the response either way. */
    fun readBytes(response: Response): ByteArray = response.use {
        if (it.code !in 200..299) throw DownloadException.HttpException(it.code)
        it.body?.bytes() ?: ByteArray(0)
    }

}

@file:JvmName("DownloadFlows")

package app.httpclient

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.net.URL
import java.time.Duration

/** GETs [url] and decodes the 2xx body as JSON with [serializer]. */
fun <T> Downloader.fetch(url: URL, serializer: KSerializer<T>, json: Json, timeToLive: Duration?): Flow<T> {
    val builder = DownloadRequest.Builder()
    builder.url = url
    return request(builder.build(), serializer, json, timeToLive)
}

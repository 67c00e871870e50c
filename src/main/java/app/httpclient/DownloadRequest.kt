package app.httpclient

import java.net.URL

/**
 * One HTTP request for a [Downloader]: where it goes, how (method and body) and with which
 * headers. Built with [Builder]; a request without a URL cannot be built.
 */
class DownloadRequest(
    val url: URL,
    val method: String,
    val headers: Map<String, String>,
    val body: String?,
) {

    override fun toString(): String = "DownloadRequest(method=$method, url=$url)"

    class Builder {
        @JvmField
        var url: URL? = null

        @JvmField
        var headers: MutableMap<String, String> = HashMap()

        @JvmField
        var method: String = "GET"

        @JvmField
        var body: String? = null

        /** Throws MalformedURLException for a string that is not a URL. */
        fun url(url: String): Builder = apply { this.url = URL(url) }

        fun url(url: URL): Builder = apply { this.url = url }

        fun withUrl(url: String): Builder = url(url)

        /** Replaces the headers with a copy of [headers]. */
        fun withHeaders(headers: Map<String, String>): Builder = apply { this.headers = HashMap(headers) }

        fun header(key: String, value: String): Builder = apply { headers[key] = value }

        fun addHeader(key: String, value: String): Builder = header(key, value)

        fun method(method: String, body: String?): Builder = apply {
            this.method = method
            this.body = body
        }

        fun makePost(body: String): Builder = method("POST", body)

        fun build(): DownloadRequest = DownloadRequest(
            url ?: throw IllegalStateException("A download request needs a URL"),
            method,
            HashMap(headers),
            body,
        )
    }
}

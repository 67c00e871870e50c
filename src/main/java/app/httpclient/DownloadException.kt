package app.httpclient

/**
 * Failures of a [Downloader] call. HTTP statuses outside 200..299 arrive as [HttpException].
 */
open class DownloadException(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    /** The server answered with [statusCode], which is not a 2xx status. */
    class HttpException(@JvmField val statusCode: Int) : DownloadException("HTTP status $statusCode")
}

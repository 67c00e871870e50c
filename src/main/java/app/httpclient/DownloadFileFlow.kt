/*
 * Streams each HTTP response body from the download flow into a temporary file, renames it to the
 * destination and emits the destination file. Responses outside the 2xx range close the response
 * and fail with an HttpException before any file is created.
 */
package app.httpclient

import android.annotation.SuppressLint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Response
import okio.buffer
import okio.sink
import java.io.File

@Suppress("BlockingMethodInNonBlockingContext")
@SuppressLint("Recycle")
class DownloadFileFlow(
    private val upstream: DownloadFlow,
    private val client: OkHttpClientImpl,
    private val tempFile: File,
    private val destination: File
) : Flow<File> {

    override suspend fun collect(collector: FlowCollector<File>) {
        upstream.collect(
            DownloadFileFlowCollector(
                collector,
                client,
                tempFile,
                destination
            )
        )

    }

    class DownloadFileFlowCollector(
        private val collector: FlowCollector<File>,
        private val client: OkHttpClientImpl,
        private val tempFile: File,
        private val destination: File
    ) : FlowCollector<Response> {

        @SuppressLint("Recycle")
        override suspend fun emit(value: Response) {
            val body = value.body

            // For example, a 404 closes the response and throws HttpException(404); only codes 200
            // through 299 reach the copy.
            if (value.code !in 200..299) throw DownloadException.HttpException(value.code).also { value.close() }

            try {
                tempFile.parentFile?.mkdirs()
                tempFile.createNewFile()

                val input = tempFile.sink().buffer()
                try {
                    val output = body!!.source()
                    // Reads at most 8 KiB per call into the sink's buffer until the source returns
                    // -1 at the end of the body; emitCompleteSegments writes full segments to disk
                    // as it goes.
                    while (output.read(input.buffer, 8 * 1024) != -1L) {
                        input.emitCompleteSegments()
                    }
                } finally {
                    input.close()
                }
            } finally {
                // This runs even when the copy throws, so the body is released on both success and
                // failure.
                body?.close()
            }
            tempFile.renameTo(destination)
            collector.emit(destination)
        }
    }
}

package zip

import java.io.File
import java.io.RandomAccessFile
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.headers.HeaderReader
import net.lingala.zip4j.model.Zip4jConfig

/**
 * zip4j extraction: one ExtractEntryJob per entry, all started in [scope] and awaited. Entries that
 * resolve outside [destination] are rejected by the job. Returns the destination directory.
 */
class DefaultZipExtractor(private val scope: CoroutineScope) : ZipExtractor {

    override suspend fun extract(archive: File, destination: File, password: String, ignoreErrors: Boolean): File =
        try {
            extractAll(archive, destination, password, ignoreErrors)
        } catch (e: ZipException) {
            if (e.type == ZipException.Type.WRONG_PASSWORD) throw UnZipException.WrongPasswordException()
            throw e
        }

    // Runs on the scope's dispatcher; a failing entry fails the whole extraction.
    private suspend fun extractAll(archive: File, destination: File, password: String, ignoreErrors: Boolean): File =
        withContext(scope.coroutineContext.minusKey(Job)) {
            val chars = password.toCharArray()
            val zipFile = ZipFile(archive, chars)
            if (!zipFile.isValidZipFile) throw ZipException("Not a valid zip file: $archive")
            val model = RandomAccessFile(archive, "r").use {
                HeaderReader().readAllHeaders(it, Zip4jConfig(Charset.defaultCharset(), 4096, true))
            }
            model.zipFile = archive
            destination.mkdirs()
            // The entries' folders are made first: jobs running side by side would race to make them.
            val root = destination.canonicalPath + File.separator
            zipFile.fileHeaders.forEach { header ->
                val target = File(destination, header.fileName).canonicalFile
                val folder = if (header.isDirectory) target else target.parentFile
                if (folder != null && (folder.path + File.separator).startsWith(root)) folder.mkdirs()
            }
            val context = ZipExtractContext(this, zipFile, chars, destination)
            val jobs: List<Job> = zipFile.fileHeaders.map { header ->
                @Suppress("UNCHECKED_CAST")
                launch(block = ExtractEntryJob(model, context, header, ignoreErrors, null) as suspend CoroutineScope.() -> Unit)
            }
            jobs.joinAll()
            destination
        }
}

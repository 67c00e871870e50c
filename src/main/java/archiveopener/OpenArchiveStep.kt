package archiveopener

import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.archive.ZipArchiveOpener
import java.io.File
import java.nio.file.Files
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * First step of opening an archive: emits the archive's password and a fresh temporary directory
 * to unzip into. The directory sits beside the archive file, so the later move into the content
 * directory stays on one file system.
 */
class OpenArchiveStep(
    private val opener: ZipArchiveOpener,
    private val archive: ContentArchive,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Pair<String, File>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Pair<String, File>>) {
        val parent = archive.file.absoluteFile.parentFile.also { it.mkdirs() }
        val temporary = Files.createTempDirectory(parent.toPath(), "unzip-").toFile()
        collector.emit(archive.secret to temporary)
    }
}

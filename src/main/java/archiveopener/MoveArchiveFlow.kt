package archiveopener

import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.archive.ZipArchiveOpener
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Last step of opening an archive: moves each unzipped (and version-checked) directory to
 * [targetDirectory], replacing what was there, and emits [targetDirectory].
 */
class MoveArchiveFlow(
    upstream: Flow<File>,
    @Suppress("UNUSED_PARAMETER") opener: ZipArchiveOpener,
    private val targetDirectory: File,
    @Suppress("UNUSED_PARAMETER") archive: ContentArchive,
) : Flow<File> by upstream.map({ unzipped -> move(unzipped, targetDirectory) }) {

    private companion object {
        fun move(unzipped: File, target: File): File {
            if (unzipped.absoluteFile == target.absoluteFile) return target
            target.deleteRecursively()
            target.absoluteFile.parentFile?.mkdirs()
            if (!unzipped.renameTo(target)) {
                // Another file system: copy, then drop the unzipped copy.
                if (!unzipped.copyRecursively(target, overwrite = true)) {
                    throw java.io.IOException("Could not move $unzipped to $target")
                }
                unzipped.deleteRecursively()
            }
            return target
        }
    }
}

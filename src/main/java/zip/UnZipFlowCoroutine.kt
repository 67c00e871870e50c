/*
 * Wraps extraction in a cold flow that runs the extraction on each collection and emits its one
 * result.
 */
package zip

import kotlinx.coroutines.flow.flow
import java.io.File

fun unZipFlow(
    client: ZipExtractor,
    zipFile: File,
    targetDic: File,
    extractionSubFolderPathPrefix: String,
    overrideExtraction: Boolean,
) = flow {
    emit(
        client.extract(zipFile, targetDic, extractionSubFolderPathPrefix, overrideExtraction)
    )
}

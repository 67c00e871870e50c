package app.assets.download

import app.coroutines.collectAll
import app.httpclient.download
import com.allevan.core.asset.recipe.Asset
import kotlinx.coroutines.flow.catch
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import java.net.URL

/**
 * Class responsible for handling the asset download requests.
 *
 * @param assets the assets needed to be downloaded.
 * @param directory the download destination directory.
 * @param manager the associated asset manager.
 *
 * @constructor Creates a new instance of [DownloadAssetsFunction].
 *
 * @suppress
 */
internal class DownloadAssetsFunction(
    private val assets: Set<Asset>,
    private val manager: ConcreteAssetsManager,
    private val directory: File,
) : suspend (CoroutineScope) -> Unit {
    /** The form DefaultAssetsManager creates it in, as a coroutine block; the continuation is not kept. */
    constructor(assets: Set<Asset>, manager: ConcreteAssetsManager, directory: File, continuation: Continuation<*>?) : this(assets, manager, directory)

    /** Runs the downloads as a coroutine block (DefaultAssetsManager.download launches it in its scope). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    //region CLASS IMPLEMENTATION

    suspend operator fun invoke() {
        // Each asset is handled on its own: a failure is reported and the loop goes on to the next
        // asset.
        assets.forEach {
            try {
                // URL(it.b) is not validated here, so a malformed value throws and is reported by
                // the catch below.
                val file = manager.downloader.download(URL(it.b), downloadDirectory = directory)
                // Errors emitted by the download flow are reported here rather than ending the
                // loop.
                file.catch { error -> manager.reportFailure(error = error) }.collectAll()
            } catch (error: Throwable) {
                if (error is CancellationException) throw error
                manager.reportFailure(error = error)
            }
        }
    }

    //endregion
}

package app.assets.download

import android.webkit.URLUtil
import app.coroutines.await
import app.httpclient.DownloadRequest
import app.httpclient.download
import app.io.InvalidUrlException
import app.support.Logger2
import com.allevan.core.asset.recipe.Asset
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.net.URL

/**
 * Handler for a [DownloadRequest] of an application asset.
 *
 * @param asset the asset for which this handler is created for.
 * @param manager the associated asset manager.
 *
 * @constructor Creates a new instance of [DownloadAssetFunction].
 *
 * @suppress
 */
internal class DownloadAssetFunction(
    private val asset: Asset,
    private val manager: ConcreteAssetsManager,
) : suspend (CoroutineScope) -> File {
    /** The form DefaultAssetsManager creates it in, as a coroutine block; the continuation is not kept. */
    constructor(asset: Asset, manager: ConcreteAssetsManager, continuation: Continuation<*>?) : this(asset, manager)

    /** Runs the download as a coroutine block (DefaultAssetsManager.fetch runs it in its scope's context). */
    override suspend fun invoke(scope: CoroutineScope): File = invoke()

    //region HANDLER IMPLEMENTATION

    /**
     * A single function invocation to handle a single download.
     *
     * @return the downloaded asset.
     *
     * @throws InvalidUrlException in case the asset's url is not valid.
     */
    suspend operator fun invoke(): File =
        if (URLUtil.isValidUrl(asset.b)) {
            // The URL is validated before it is built, so a malformed value never reaches the
            // downloader and fails with InvalidUrlException instead.
            manager.downloader.download(URL(asset.b), downloadDirectory = manager.storage.downloadDirectory)
        } else {
            // No download is attempted here; the exception reports the asset's local file as its
            // target.
            throw InvalidUrlException(
                target = File(asset.a),
                message = "URL ${asset.b} is invalid",
            )
        }.await().also {
            // Logged only after await returns, so a failed download throws before this line and is
            // never logged as a success.
            Logger2.info(manager.logger, "Success download asset: $asset")
        }

    //endregion
}

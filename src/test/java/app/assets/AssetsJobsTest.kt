/*
 * Checks the asset manager against a local AssetsServer that serves one file. A configured asset
 * that is not bundled is written into AssetsStorage's directory and is read back byte for byte
 * through findAsset and open. A bundled asset is read from the app without any request reaching
 * the server. clean() then removes a file the test planted next to the download and keeps the
 * download itself.
 */
package app.assets

import app.assets.download.AssetsManager
import app.assets.download.AssetsStorage
import app.support.AppUtils2
import binding.ParametersHolder
import injection.DiHelper
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.AssetsServer
import testsupport.waitFor
import java.io.File
import kotlin.reflect.KClass

/** The content's assets (core/assets): bundled ones are read from the app, the others downloaded once and then served. */
@RunWith(RobolectricTestRunner::class)
class AssetsJobsTest {

    /**
     * The cast is unchecked: the resolved value is taken to be of the requested type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> get(type: KClass<T>): T = DiHelper.unwrap(AppUtils2.getApp().resolve(type, Unit, ParametersHolder())) as T

    @Test
    fun aConfiguredAssetThatIsNotBundledIsDownloadedThenServedAndStaleDownloadsAreCleaned() {
        // The application is obtained before anything is resolved. The download is then awaited as
        // a file on disk rather than through the manager.
        RuntimeEnvironment.getApplication()
        val manager = get(AssetsManager::class)
        val downloaded = File(get(AssetsStorage::class).directory, "main_stage.png")
        waitFor { downloaded.isFile }
        assertArrayEquals(PIXEL, manager.open(manager.findAsset("main_stage.png"))!!.use { it.readBytes() })
        // bundled ones come from the app's assets and are not fetched
        assertEquals(0, server.requestCount("tab_map.png"))
        assertTrue(manager.open(manager.findAsset("tab_map.png"))!!.use { it.readBytes() }.isNotEmpty())

        // A file the test writes next to the download, with a name the configuration doesn't use,
        // plays the stale download that clean() must remove.
        val stale = File(downloaded.parentFile, "old_banner.png").apply { writeBytes(PIXEL) }
        manager.clean()
        assertFalse(stale.exists())
        assertTrue(downloaded.isFile)
    }

    companion object {
        /**
         * The exact bytes the server serves, which the downloaded file must match.
         */
        val PIXEL = byteArrayOf(1, 2, 3, 4)
        lateinit var server: AssetsServer

        /**
         * The server starts once on port 8784 before any test runs, so the download can reach it.
         */
        @BeforeClass @JvmStatic fun serve() { server = AssetsServer.start(8784).put("main_stage.png", PIXEL) }

        @AfterClass @JvmStatic fun stop() = server.close()
    }
}

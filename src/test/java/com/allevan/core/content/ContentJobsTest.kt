/*
 * Runs three tests on the content engine, each after the application has opened the bundled
 * content. The helpers resolve objects from the app's resolver and read history.json from the
 * contents directory. They also rebuild the bundled archive with a chosen version and password.
 * The tests check the start state, show that an OTA update is downloaded on one restore and
 * applied on the next, and show that archives with a wrong password or version fail with the
 * opener's exception as cause.
 */
package com.allevan.core.content

import app.content.coroutines.ContentCatalog
import app.files.Directories
import app.navigation.ConcreteSessionManager
import app.navigation.RouteNavigator
import app.support.ModuleSorterHolder
import binding.ParametersHolder
import com.allevan.core.content.archive.ArchiveOpenerException
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.manager.Content
import com.allevan.core.content.manager.ContentManager
import core.recipe.CoreConfigurationHolder
import injection.DiHelper
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.OtaServer
import kotlin.reflect.KClass

/** The content engine's jobs, run from the app's start (KibaApplication opens the bundled content). */
@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {

    private fun <T : Any> get(type: KClass<T>): T =
        @Suppress("UNCHECKED_CAST")
        (DiHelper.unwrap(ModuleSorterHolder.resolver().resolve(type, Unit, ParametersHolder())) as T)

    /**
     * Both are getters, so every read fetches the directory and file afresh; two reads can be
     * compared to see whether history changed.
     */
    private val contents get() = get(Directories::class).directory
    private val history get() = File(contents, "history.json").readText()

    /** The bundled archive (as the build makes it) again, with version.json saying [version]. */
    private fun archive(file: File, version: Int, password: String = "festival-content"): File {
        val dir = Files.createTempDirectory("content").toFile()
        // The working zip sits beside the temp folder so it is not packed into the archive built
        // from that folder.
        val bundled = File(dir.parentFile, "${dir.name}.zip")
        RuntimeEnvironment.getApplication().assets.open("content/content.zip").use { input ->
            bundled.outputStream().use { input.copyTo(it) }
        }
        ZipFile(bundled, "festival-content".toCharArray()).use { it.extractAll(dir.path) }
        // Overwrites the version the archive claims; open() below sets it apart from the listed
        // version to cause a mismatch.
        File(dir, "version.json").writeText("{\"version\": $version, \"schema\": 1}")
        File(dir, "core/config.json").writeText(File(dir, "core/config.json").readText().replace("America/Los_Angeles", "Europe/Paris"))
        val parameters = ZipParameters().apply {
            isEncryptFiles = true; encryptionMethod = EncryptionMethod.AES; isIncludeRootFolder = false
        }
        // The password can differ from the one the app opens with, which makes an archive that
        // cannot be opened.
        ZipFile(file, password.toCharArray()).use { it.addFolder(dir, parameters) }
        return file
    }

    @Test
    fun theBundledContentIsAppliedAtStart() {
        RuntimeEnvironment.getApplication()
        assertTrue(history, history.contains("\"project\":\"festival-2027\"") && history.contains("\"type\":\"Applied\""))
        val core = get(CoreConfigurationHolder::class).state.value!!
        // Port 8780 here is the one the OtaServer instances in these tests listen on.
        assertEquals("http://127.0.0.1:8780/ota/", core.ota?.endpoint)
        assertEquals("America/Los_Angeles", core.timezone)
    }

    @Test
    fun aNewerOtaContentIsProcessedOnRestoreThenAppliedOnTheNextRestore() {
        RuntimeEnvironment.getApplication()
        val folder = Files.createTempDirectory("ota").toFile()
        // Version 2 under the bundled project's name, the update that the restore should find.
        archive(File(folder, "festival-2027-2-1.zip"), 2)
        val session = get(RouteNavigator::class) as ConcreteSessionManager
        val holder = get(CoreConfigurationHolder::class)
        // a restore with nothing new applies nothing again
        val applied = history
        // Runs before any OTA server answers, so history must come out unchanged.
        runBlocking { withTimeout(60_000) { session.restoreNavigation() } }
        assertEquals(applied, history)
        OtaServer(folder, 8780).use { server ->
            runBlocking {
                // what restoreNavigation launches after applying; the start's own check may be running too
                withTimeout(60_000) { session.checkForUpdates().join() }
                assertEquals(listOf("GET /archives/festival-2027-2-1.zip"), server.requests().filter { it.contains("archives") })
                // Downloaded but not applied yet: the time zone stays the bundled one until the
                // next restoreNavigation.
                assertEquals("America/Los_Angeles", holder.state.value!!.timezone)
                withTimeout(60_000) { session.restoreNavigation() }
            }
        }
        assertEquals("Europe/Paris", holder.state.value!!.timezone)
        assertEquals(2, get(ContentCatalog::class).snapshot.value!!.version)
        assertTrue(history, history.contains("\"version\":2"))
        // The applied version is unpacked in its own folder under the project's directory.
        assertTrue(File(contents, "festival-2027/2_1").isDirectory)
    }

    @Test
    fun aBrokenArchiveIsRefusedWithTheOpenersException() {
        RuntimeEnvironment.getApplication()
        val catalog = get(ContentCatalog::class)
        // Builds an archive with the given version and password and lists it as version listed.
        // Opening only happens when the returned Flow is collected, so collect() drives it; the
        // exception, if any, is returned.
        fun open(version: Int, password: String, listed: Int): Throwable? = runBlocking {
            val file = archive(File(Files.createTempDirectory("broken").toFile(), "content.zip"), version, password)
            val content = Content(ContentArchive(file, "festival-content"), listed, 1, "festival-2027")
            runCatching { (catalog.openContent(content, true) as Flow<*>).collect() }.exceptionOrNull()
        }
        // The version matches (3 and 3), so only the password can fail here.
        val wrongPassword = open(3, "not-the-secret", 3)
        assertTrue("$wrongPassword", wrongPassword is ContentManager.OpenException && wrongPassword.cause is ArchiveOpenerException.ArchiveOpenException)
        // Archive says 4 and the listing says 3, so the mismatch carries currentVersion 4 (from
        // version.json) and version 3 (the listed one).
        val wrongVersion = open(4, "festival-content", 3)
        assertTrue("$wrongVersion", wrongVersion is ContentManager.OpenException &&
            (wrongVersion.cause as? ArchiveOpenerException.VersionMismatchException)?.let { it.currentVersion == 4 && it.version == 3 } == true)
    }
}

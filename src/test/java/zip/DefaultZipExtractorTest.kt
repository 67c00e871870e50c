/*
 * Builds AES-encrypted archives with zip4j in a temporary folder and runs
 * DefaultZipExtractor.extract on them. It checks that the right password extracts every entry with
 * its folders, that a wrong password throws WrongPasswordException, and that an entry named with
 * ../ is refused and nothing is written outside the target.
 */
package zip

import java.io.ByteArrayInputStream
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The content archive's unzip step: password, entries and the target folder. */
class DefaultZipExtractorTest {
    /**
     * A new temporary folder is made for each test instance, so the tests do not share files.
     */
    private val dir: File = Files.createTempDirectory("zip").toFile()
    private val extractor = DefaultZipExtractor(CoroutineScope(Dispatchers.IO))

    /**
     * Every entry is AES-encrypted with the archive's password, and the archive is always
     * dir/content.zip.
     */
    private fun archive(password: String, vararg entries: Pair<String, String>): File {
        val file = File(dir, "content.zip")
        val zip = ZipFile(file, password.toCharArray())
        for ((name, text) in entries) {
            val parameters = ZipParameters().apply {
                fileNameInZip = name
                isEncryptFiles = true
                encryptionMethod = EncryptionMethod.AES
            }
            // The entry name is stored as given, so paths such as "core/config.json" or
            // "../escaped.txt" reach the extractor unchanged.
            zip.addStream(ByteArrayInputStream(text.toByteArray()), parameters)
        }
        return file
    }

    @Test
    fun extractsEveryEntryWithThePassword() = runBlocking {
        val file = archive("secret", "version.json" to "{\"version\":1}", "core/config.json" to "{}")
        val out = extractor.extract(file, File(dir, "out"), "secret", false)
        assertEquals("{\"version\":1}", File(out, "version.json").readText())
        // The nested entry is written under its folder inside the returned output.
        assertTrue(File(out, "core/config.json").isFile)
    }

    @Test
    fun refusesAWrongPassword() = runBlocking {
        val file = archive("secret", "version.json" to "{}")
        try {
            extractor.extract(file, File(dir, "out"), "other", false)
            fail("a wrong password must not extract")
        } catch (expected: UnZipException.WrongPasswordException) {
        }
    }

    @Test
    fun refusesAnEntryOutsideTheTarget() = runBlocking {
        val file = archive("secret", "../escaped.txt" to "x")
        try {
            extractor.extract(file, File(dir, "out"), "secret", false)
            fail("an entry outside the target must be refused")
        } catch (expected: Throwable) {
        }
        // Resolved from dir/out, "../escaped.txt" points to dir/escaped.txt, which must not have
        // been created.
        assertFalse(File(dir, "escaped.txt").exists())
    }
}

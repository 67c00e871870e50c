package app.projects

import android.content.Intent
import android.net.Uri
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.content.coroutines.ContentCatalog
import app.support.ModuleSorterHolder
import binding.ParametersHolder
import com.allevan.app.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leap.punkrockbowling.R
import core.recipe.CoreConfigurationHolder
import injection.DiHelper
import java.io.File
import java.nio.file.Files
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.OtaServer
import testsupport.waitFor
import kotlin.reflect.KClass

/** The project picker (link "projects") switches the app to another project's OTA content and shows its root. */
@RunWith(RobolectricTestRunner::class)
class ProjectSwitchJobsTest {

    private fun <T : Any> get(type: KClass<T>): T =
        @Suppress("UNCHECKED_CAST")
        (DiHelper.unwrap(ModuleSorterHolder.resolver().resolve(type, Unit, ParametersHolder())) as T)

    /** The bundled archive again, with Europe/Paris as its time zone, saved as [file]. */
    private fun archive(file: File): File {
        val dir = Files.createTempDirectory("content").toFile()
        val bundled = File(dir.parentFile, "${dir.name}.zip")
        RuntimeEnvironment.getApplication().assets.open("content/content.zip").use { input ->
            bundled.outputStream().use { input.copyTo(it) }
        }
        ZipFile(bundled, "festival-content".toCharArray()).use { it.extractAll(dir.path) }
        File(dir, "core/config.json").writeText(File(dir, "core/config.json").readText().replace("America/Los_Angeles", "Europe/Paris"))
        val parameters = ZipParameters().apply {
            isEncryptFiles = true; encryptionMethod = EncryptionMethod.AES; isIncludeRootFolder = false
        }
        ZipFile(file, "festival-content".toCharArray()).use { it.addFolder(dir, parameters) }
        return file
    }

    @Test
    fun choosingAnotherProjectDownloadsItsContentAndAppliesIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
        val folder = Files.createTempDirectory("ota").toFile()
        archive(File(folder, "festival-2028-1-1.zip"))
        OtaServer(folder, 8780).use { server ->
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("kiba://projects")))
            // the header, then the projects of the link
            waitFor { activity.findViewById<RecyclerView>(R.id.rvMultiNorriTia)?.findViewHolderForAdapterPosition(2) != null }
            activity.findViewById<RecyclerView>(R.id.rvMultiNorriTia)!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            activity.findViewById<Button>(R.id.bMultiNorriTiaContinue)!!.performClick()

            waitFor { get(ContentCatalog::class).primary?.project == "festival-2028" }
            // the switch asks the project's OTA list, then downloads its archive
            assertEquals(listOf("GET /ota/", "GET /archives/festival-2028-1-1.zip"), server.requests().take(2))
        }
        assertEquals("Europe/Paris", get(CoreConfigurationHolder::class).state.value!!.timezone)
        // the switching screen gives way to the new project's root: its tab bar
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
    }
}

package app.projects

import android.content.Intent
import android.net.Uri
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.conditions.ConditionSetEvaluator
import app.content.coroutines.ContentCatalog
import app.localstorage.LocalStorageResolver
import app.support.ModuleSorterHolder
import binding.ParametersHolder
import com.allevan.app.MainActivity
import com.allevan.core.conditions.ConditionSet
import com.allevan.pelvalia.localstorage.PelvaliaStorage
import com.allevan.pelvalia.registration.ui.RegistrationFragment
import com.allevan.pelvalia.shown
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.OtaServer
import servers.PelvaliaServer
import servers.RemoteStateServer
import testsupport.waitFor
import kotlin.reflect.KClass
import kotlinx.serialization.json.Json

/**
 * The project picker (link "projects") switches the app to another project's OTA content and shows its root;
 * the attendee registered in one project is imported and loaded in the next.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectSwitchJobsTest {

    /**
     * Resolves type from the app-wide resolver with no parameters and unwraps the result; the cast
     * to T is unchecked, so a wrong binding shows up only where the caller uses the value.
     */
    private fun <T : Any> get(type: KClass<T>): T =
        @Suppress("UNCHECKED_CAST")
        (DiHelper.unwrap(ModuleSorterHolder.resolver().resolve(type, Unit, ParametersHolder())) as T)

    /** The bundled archive again, with Europe/Paris as its time zone, saved as [file]. */
    private fun archive(file: File): File {
        // The working zip sits beside the temp folder, not inside it, so it is not packed again
        // into the new archive at the end.
        val dir = Files.createTempDirectory("content").toFile()
        val bundled = File(dir.parentFile, "${dir.name}.zip")
        // The bundled archive is an asset stream, and ZipFile needs a real file, so it is copied
        // out first.
        RuntimeEnvironment.getApplication().assets.open("content/content.zip").use { input ->
            bundled.outputStream().use { input.copyTo(it) }
        }
        ZipFile(bundled, "festival-content".toCharArray()).use { it.extractAll(dir.path) }
        // Two edits: the time zone that the test later reads back, and the remote state path, so
        // 8781/state becomes 8781/state-2028, which the last assertions look for.
        File(dir, "core/config.json").writeText(File(dir, "core/config.json").readText().replace("America/Los_Angeles", "Europe/Paris")
            .replace("8781/state", "8781/state-2028"))
        // AES as in the bundled archive; without isIncludeRootFolder = false every entry would sit
        // under the temp folder's name instead of at the archive root (core/config.json).
        val parameters = ZipParameters().apply {
            isEncryptFiles = true; encryptionMethod = EncryptionMethod.AES; isIncludeRootFolder = false
        }
        ZipFile(file, "festival-content".toCharArray()).use { it.addFolder(dir, parameters) }
        return file
    }

    /**
     * Builds a set whose predicate "c" names its one condition, key name with version 1, given
     * params and fallback false. It decodes the set with the app's Json and returns the
     * evaluator's verdict.
     */
    private fun holds(name: String, params: String) = get(ConditionSetEvaluator::class).evaluate(get(Json::class).decodeFromString(
        ConditionSet.serializer(), """{"predicate":"c","conditions":{"c":{"key":{"name":"$name","version":1},"params":$params,"fallback":false}}}"""))

    @Test
    fun choosingAnotherProjectDownloadsItsContentAndAppliesItAndTheAttendeeIsImportedThere() {
        val pelvalia = PelvaliaServer.start(8786)
        // Attendee a1 has token t1 and custom answers {"shirt":"L"}; the token and the answer are
        // checked in the new project at the end.
        pelvalia.addAttendee("a1", "t1", """{"email":"a@b.c","customAnswers":[],"virtualAccessCards":[{"id":"v1"}]}""", """{"shirt":"L"}""")
        val remoteState = RemoteStateServer.start(8781)
        // setup() takes the activity through create, start and resume, so the content starts
        // loading at once.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
        // This bar is kept only so that a rebuilt root can be told apart from it.
        val tabBar = activity.findViewById<BottomNavigationView>(R.id.tabbarBnv)
        // registered in the bundled project through the registration page, which rebuilds the root
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("kiba://registerOnboarding")))
        waitFor { activity.shown<RegistrationFragment>()?.webView?.url != null }
        activity.shown<RegistrationFragment>()!!.onMessage(pelvalia.registrationMessage("a1"))
        // The identity check (!==) waits for a new tab bar, not the old one, so the test goes on
        // only after registration has rebuilt the root.
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv).let { it != null && it !== tabBar } }

        val folder = Files.createTempDirectory("ota").toFile()
        // The OTA server lists this folder, so the archive's file name is all that offers the
        // festival-2028 project.
        archive(File(folder, "festival-2028-1-1.zip"))
        OtaServer(folder, 8780).use { server ->
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("kiba://projects")))
            // the header, then the projects of the link
            waitFor { activity.findViewById<RecyclerView>(R.id.rvMultiNorriTia)?.findViewHolderForAdapterPosition(2) != null }
            // Position 2 is the third row, past the header; the test relies on that row being
            // festival-2028.
            activity.findViewById<RecyclerView>(R.id.rvMultiNorriTia)!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            activity.findViewById<Button>(R.id.bMultiNorriTiaContinue)!!.performClick()

            // The switch is done when the catalog's primary content belongs to the new project.
            waitFor { get(ContentCatalog::class).primary?.project == "festival-2028" }
            // the switch asks the project's OTA list, then downloads its archive
            assertEquals(listOf("GET /ota/", "GET /archives/festival-2028-1-1.zip"), server.requests().take(2))
            // the switching screen gives way to the new project's root: its tab bar
            waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
        }
        // Read after the OTA server is closed: the time zone now comes from the edited config.
        assertEquals("Europe/Paris", get(CoreConfigurationHolder::class).state.value!!.timezone)
        // Registration is kept per project, so the fresh project starts unregistered.
        assertTrue(holds("Pelvalia.Registration", """{"isRegistered":false}"""))

        // the new project's registration page imports the attendee with the first project's token,
        // then loads it with the new token into the new project
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("kiba://registerOnboarding")))
        // The storage is built on the resolver's current scope, which the next line shows is the
        // new project.
        val storage = PelvaliaStorage(get(LocalStorageResolver::class).scope)
        assertEquals("festival-2028", get(LocalStorageResolver::class).scope.name.name)
        waitFor { storage.state.value?.virtualAccessCards != null }
        val token = pelvalia.tokensOf("a1")[1]
        assertEquals(token, storage.authToken.value)
        // The import is authorised with the first project's token t1, while the answers request
        // below uses the new token.
        assertTrue(pelvalia.requests().any { it.contains("/attendee/import") && it.contains("Bearer t1") })
        assertTrue(pelvalia.requests().any { it.contains("/api/attendee/a1/answers") && it.contains("Bearer $token") })
        assertTrue(holds("Pelvalia.Registration", """{"isRegistered":true}"""))
        assertTrue(holds("Pelvalia.CustomAnswer", """{"key":"shirt","value":"L"}"""))
        assertTrue(holds("Pelvalia.VirtualAccessCard", """{"cardId":"v1"}"""))
        // the new project's registration goes to the new project's remote state url
        waitFor { remoteState.requests().any { it.contains("/state-2028") && it.contains("pelvalia") } }
        assertTrue(remoteState.requests().any { it.contains("/state-2028") && it.contains("pelvalia") })
        pelvalia.stop()
        remoteState.stop()
    }
}

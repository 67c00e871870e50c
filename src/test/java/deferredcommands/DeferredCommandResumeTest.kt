/*
 * Queues an Elvetix check-in through DeferredCommandService against a local CheckInServer whose
 * first check-in is answered with 503. The failed run must leave the command queued under a new
 * state id. After the app pauses and resumes, the command runs again, succeeds and leaves the
 * queue empty. A further resume makes no more calls. waitUntil fails with a message after ten
 * seconds of real time.
 */
package deferredcommands

import android.os.Looper
import androidx.startup.InitializationProvider
import app.deferredcommand.DeferredCommandStorage
import app.localstorage.LocalStorageResolver
import app.support.AppUtils2
import binding.ParametersHolder
import com.allevan.app.MainActivity
import com.allevan.pelvalia.elvetix.ElvetixCheckIn
import elvetix.ElvetixDeferredCommand
import injection.DiHelper
import java.time.Duration
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import preferences.fanscanPreferences
import servers.CheckInServer

/** A deferred Elvetix check-in, queued as the check-in screen queues it, runs again on resume. */
@RunWith(RobolectricTestRunner::class)
class DeferredCommandResumeTest {
    private val app = RuntimeEnvironment.getApplication().let { AppUtils2.getApp() }

    private fun <T : Any> get(type: KClass<T>): T = type.java.cast(DiHelper.unwrap(app.resolve(type, Unit, ParametersHolder())))

    private fun waitUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            // The deadline is asserted inside the loop, so a wait that never holds fails the test
            // with its message.
            assertTrue(what, System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    /** The app counts as paused only after ProcessLifecycleOwner's 700 ms delay. */
    private fun resumeAfterPause(activity: ActivityController<MainActivity>) {
        activity.pause()
        // Advances the main looper a full second, past the 700 ms, so the process counts as paused
        // before resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.resume()
    }

    @Test
    fun aCheckInThatFailedRunsOnceMoreOnResumeAndIsRemoved() {
        // Android creates the manifest's providers at process start; androidx.startup's starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Port 0 lets the server choose a free port, which url() reports later; failNext sets up
        // the 503 answer for the first check-in.
        val server = CheckInServer.start(0).apply { addToken("t"); addModule("m"); failNext(503, 1) }
        val storage = get(LocalStorageResolver::class)
        // The stored user token "t" matches the token the server accepts.
        storage.withProject("p").bookmarkRepository.fanscanPreferences.userToken.set("t")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The queue is read through the same LocalStorageResolver that the service writes to.
        val states = DeferredCommandStorage(storage).states
        val queued = get(ElvetixDeferredCommand::class).createState(ElvetixCheckIn(server.url(), "m", "p"))
        runBlocking { get(DeferredCommandService::class).enqueue(queued) }
        // The run the queueing starts gets 503: the check-in stays queued, as a new state.
        waitUntil("kept after 503") { server.checkIns().size == 1 && states.get().singleOrNull()?.id.let { it != null && it != queued.id } }

        resumeAfterPause(activity)
        // The second call succeeds, and the command is removed from the queue.
        waitUntil("ran on resume") { server.checkIns().size == 2 && states.get().isEmpty() }
        resumeAfterPause(activity)
        // Gives any further run 300 ms of real time to reach the server, so the count staying at 2
        // shows that nothing ran again.
        Thread.sleep(300)
        assertEquals(2, server.checkIns().size)
        server.stop()
    }
}

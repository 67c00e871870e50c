package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** The app works off the main thread too: runs the main looper until [done] holds, or 20 s pass. */
fun waitFor(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

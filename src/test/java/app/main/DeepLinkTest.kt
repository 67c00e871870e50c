package app.main

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.allevan.app.MainActivity
import com.leap.punkrockbowling.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.waitFor

/** Deep links open their route over the root layout; back pops it again. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private fun MainActivity.sampleText(): String? = findViewById<TextView>(R.id.sample_text)?.text?.toString()

    @Test
    fun aNotificationRouteThenADataUriOpenTheirFeaturesAndBackPopsThem() {
        // the onTap extra of a notification: a route in JSON
        val route = """{"mode":"push","feature":{"key":{"name":"LorroRen.Sample","version":1},"params":{"text":"Doors open","imageName":"tab_home.png"}}}"""
        val controller = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("onTap", route),
        ).setup()
        val activity = controller.get()
        waitFor { activity.sampleText() != null }
        assertEquals("Doors open", activity.sampleText())

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.sampleText() == null }
        assertNull(activity.sampleText())

        // a link from outside: its name and parameters resolve through the content's links
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("kiba://note?text=Hello")))
        waitFor { activity.sampleText() != null }
        assertEquals("Hello", activity.sampleText())
    }
}

package com.allevan.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import java.nio.file.Files
import org.robolectric.annotation.GraphicsMode
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leap.punkrockbowling.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.AssetsServer
import servers.InboxServer
import servers.IpLocationServer
import servers.OtaServer
import servers.PushRegistrationServer
import servers.RemoteStateServer
import testsupport.waitFor

/**
 * The program's start as Android runs it: the manifest's Application (KibaApplication), then the
 * launcher activity. README's start command runs this test; it prints the app's log and the
 * screen's view tree, and saves the screen as app/target/start.png. The stand-in servers answer on
 * the content's ports from before the app starts (OTA, remote state, push registration, IP
 * location, assets, inbox); the requests they had are printed at the end.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    companion object {
        lateinit var ota: OtaServer
        lateinit var remoteState: RemoteStateServer
        lateinit var push: PushRegistrationServer
        lateinit var ipLocation: IpLocationServer
        lateinit var assets: AssetsServer
        lateinit var inbox: InboxServer

        @BeforeClass @JvmStatic fun serve() {
            org.robolectric.shadows.ShadowLog.stream = System.out
            ota = OtaServer(Files.createTempDirectory("ota").toFile(), 8780)
            remoteState = RemoteStateServer.start(8781)
            push = PushRegistrationServer.start(8782)
            ipLocation = IpLocationServer(8783, "US", "NA", "OUTSIDE_RESTRICTED_AREA")
            // the one asset of the content that is not bundled: a plain placeholder image
            val image = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it) }
            assets = AssetsServer.start(8784).put("main_stage.png", image.toByteArray())
            inbox = InboxServer.start(8785)
        }

        @AfterClass @JvmStatic fun stop() {
            ota.close(); remoteState.stop(); push.stop(); ipLocation.close(); assets.close(); inbox.stop()
        }
    }

    @Test
    fun theApplicationThenTheLauncherActivityStart() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is KibaApplication)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // the root feature of the bundled content: the tab bar with its tabs
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
        println(tree(activity.window.decorView, ""))
        screenshot(activity.window.decorView, File("target/start.png"))
        // leaving the screen sends the remote state
        controller.pause()
        waitFor { ota.requests().isNotEmpty() && ipLocation.requestCount() > 0 && assets.requestCount("main_stage.png") > 0 && remoteState.requests().isNotEmpty() }
        println("stand-in requests: OTA ${ota.requests()}, IP location ${ipLocation.requestCount()}, assets main_stage.png " +
            "${assets.requestCount("main_stage.png")}, remote state ${remoteState.requests().size}, push registration " +
            "${push.requests().size}, inbox ${inbox.authorizations().size}")
        val tabBar = activity.findViewById<BottomNavigationView>(R.id.tabbarBnv)
        assertNotNull(tabBar)
        assertTrue(tabBar!!.menu.size() > 0)
    }

    /** The screen as Robolectric's native graphics draw it. */
    private fun screenshot(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun tree(view: View, indent: String): String = buildString {
        val id = if (view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        append(indent).append(view.javaClass.simpleName)
        id?.let { append(" #").append(it) }
        if (view is TextView && view.text.isNotEmpty()) append(" \"").append(view.text).append('"')
        if (view.visibility != View.VISIBLE) append(" (hidden)")
        append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) append(tree(view.getChildAt(i), "$indent  "))
    }
}

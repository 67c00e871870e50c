package com.allevan.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import org.robolectric.annotation.GraphicsMode
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leap.punkrockbowling.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.waitFor

/**
 * The program's start as Android runs it: the manifest's Application (KibaApplication), then the
 * launcher activity. README's start command runs this test; it prints the app's log and the
 * screen's view tree, and saves the screen as app/target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun theApplicationThenTheLauncherActivityStart() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is KibaApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the root feature of the bundled content: the tab bar with its tabs
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
        println(tree(activity.window.decorView, ""))
        screenshot(activity.window.decorView, File("target/start.png"))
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

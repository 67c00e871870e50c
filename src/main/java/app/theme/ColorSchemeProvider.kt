package app.theme

import com.allevan.lorroren.color.ChildColorScheme
import com.allevan.lorroren.color.ColorScheme
import com.allevan.lorroren.color.ColorSchemeHolder

/**
 * The colour schemes of the event's own screens, nested under the app's scheme. [myActivity] holds
 * the colours of the My Activities controls (overrides under app/myActivity).
 */
object ColorSchemeProvider {

    class Provider(@JvmField val colorScheme: ColorScheme)

    val myActivity: Provider = Provider(object : ChildColorScheme(ColorSchemeHolder.scheme) {
        override fun getKey(): String = "myActivity"
    })
}

package onboarding

import com.allevan.lorroren.color.ChildColorScheme
import com.allevan.lorroren.color.ColorSchemeHolder

/**
 * The colours of the reminder sheet: overrides under app/reminders (background, title, subtitle).
 */
object RemindersColorScheme : ChildColorScheme(ColorSchemeHolder.scheme) {
    override fun getKey(): String = "reminders"
}

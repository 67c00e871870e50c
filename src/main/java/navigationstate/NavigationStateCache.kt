package navigationstate

import android.content.Context

/**
 * Navigation state kept for a recreated activity (in the app's preferences file
 * "navigation_state"); a fresh start drops it.
 */
class NavigationStateCache(context: Context) {

    private val preferences = context.getSharedPreferences("navigation_state", Context.MODE_PRIVATE)

    fun clear() {
        preferences.edit().clear().apply()
    }
}

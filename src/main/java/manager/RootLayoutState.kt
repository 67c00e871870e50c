package manager

import app.localstorage.LocalStorage
import app.rootview.RootLayoutManager
import com.allevan.pelvalia.localstorage.pelvaliaStorage

/**
 * The registration manager: a change of registration rebuilds the root layout, so the onboarding
 * (whose registration page is only offered while unregistered) and the conditions of the tab bar
 * are evaluated again.
 */
class RootLayoutState(
    private val localStorage: LocalStorage,
    private val rootLayoutManager: RootLayoutManager,
) : ThuziRegistrationManager {

    override fun isRegistered(): Boolean = localStorage.scope.pelvaliaStorage().isRegistered()

    override suspend fun onRegistrationChanged(registered: Boolean) {
        rootLayoutManager.updateRootLayout()
    }
}

package app.rootview

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.SharedFlow
import lorroren.navigation.NavigationHostFragment

/**
 * Builds the activity's root layout (the first feature, wrapped in onboarding when it has pages
 * to show) inside a NavigationHostFragment.
 */
interface RootLayoutManager {

    suspend fun updateRootLayout()

    /** Takes the activity's fragment manager; the flow gives every new root fragment. */
    fun setupRootLayout(host: FragmentManager, viewRecreated: Boolean): SharedFlow<NavigationHostFragment?>

    fun observeRootLayout(host: FragmentManager, viewRecreated: Boolean): SharedFlow<NavigationHostFragment?> =
        setupRootLayout(host, viewRecreated)
}

package navigation

import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.n_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lorroren.navigation.NavigationHostFragment

/**
 * The root view state: the fragment shown at the root of the activity (a NavigationHostFragment)
 * and the back-press dispatcher that goes with it. One state for the whole app, also known as
 * RootNavigator, RootViewState, DrawerRoot, DrawerState and the root view's ConfigurationHolder.
 */
class Navigator {

    /**
     * The root fragment, shared by every instance.
     */
    val state: MutableStateFlow<n_2?>
        get() = currentFragment

    var backPressedDispatcher: OnBackPressedDispatcher?
        get() = Companion.backPressedDispatcher
        set(value) {
            Companion.backPressedDispatcher = value
        }

    private var attachedManager: FragmentManager? = null

    private var attachedContainerId: Int = 0

    /**
     * Remembers the activity's fragment manager and the root container the root fragment is
     * shown in (called on every resume).
     */
    fun attach(fragmentManager: FragmentManager, containerId: Int) {
        attachedManager = fragmentManager
        attachedContainerId = containerId
    }

    val fragmentManager: FragmentManager?
        get() = attachedManager

    val containerId: Int
        get() = attachedContainerId

    companion object {
        @JvmField
        val currentFragment: MutableStateFlow<n_2?> = MutableStateFlow(null)

        @JvmField
        var backPressedDispatcher: OnBackPressedDispatcher? = null

        /** The root fragment as a state flow (RootViewState.current). */
        @JvmStatic
        val current: MutableStateFlow<n_2?>
            get() = currentFragment

        /** The root fragment flow the root layout manager hands out. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        val defaultSource: MutableStateFlow<NavigationHostFragment?>
            get() = currentFragment as MutableStateFlow<NavigationHostFragment?>

        /** Root changes, for the activity's redirection (DrawerRoot.updates). */
        @JvmStatic
        val updates: StateFlow<n_2?>
            get() = currentFragment
    }
}

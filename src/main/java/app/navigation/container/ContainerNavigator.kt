package app.navigation.container

import androidx.fragment.app.FragmentManager
import com.allevan.lorroren.navigation.layout.RedirectionHash

/**
 * A fragment that shows several screens in one container (a tab bar): it knows the redirection
 * hashes it can reach and switches to the screen a redirection names.
 */
interface ContainerNavigator<T> {

    /** Every redirection hash reachable through this container. */
    fun getFragments(): List<RedirectionHash>

    fun getContainerId(): Int

    fun getNavigationFragmentManager(): FragmentManager

    /** Shows the screen that owns the hash. */
    fun setRedirection(hash: RedirectionHash)
}

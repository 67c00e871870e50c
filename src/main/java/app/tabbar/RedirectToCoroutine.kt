/*
 * Selects the tab bound to a given item and embeds its fragment. When that fragment is a container
 * navigator whose hash list contains the redirection hash, it then passes the hash on so the
 * nested container can redirect further.
 */
package app.tabbar

import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.tabBar.TabBarData
import app.navigation.container.ContainerNavigator

internal class RedirectToCoroutine(
    private val owner: TabBarFragment,
    private val item: TabBarData.Item,
    private val hash: RedirectionHash
) {

    fun invokeSuspend() {
        // Every menu item mapped to an equal tab item is checked and embedded in turn.
        owner.tabItemsByMenuItem.filterValues { it == item }.forEach {
            it.key.isChecked = true
            val fragment = owner.embedMenuItem(it.key)
            if (fragment is ContainerNavigator<*>) {
                if (fragment.getFragments().contains(hash)) {
                    fragment.setRedirection(hash)
                }
            }
        }
    }
}

/*
 * Fetches the badge list for the fragment's layout URL and shows it in the fragment's views. It
 * hides the loader, writes an earned/total count and submits the list to the adapter. On failure
 * it hides the loader and shows the error dialog.
 */
package app.badges2

import androidx.core.view.isVisible
import com.allevan.pelvalia.badges.ui.BadgesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class CollectBadgesCoroutine(
    private val fragment: BadgesFragment
    ) {

    suspend fun run() {
        // flowOn moves only the upstream fetch to IO, so the catch and collect blocks below still
        // touch views from the caller's context.
        fragment.viewModel.getBadges(fragment.layoutData.url)
            .flowOn(Dispatchers.IO)
            .catch {
                fragment.binding.progressLoader.isVisible = false
                // Guard keeps a repeated failure from calling show on a dialog already on screen.
                if (!fragment.errorDialog.isShowing) {
                    fragment.errorDialog.show()
                }
            }.collect { badges ->
                binding@ run {
                    fragment.binding.progressLoader.isVisible = false
                    // Example: five badges with two earned show 2/5, and an empty list shows 0/0.
                    fragment.binding.badgesCount.text = "${
                        badges.count { badge -> badge.isEarned }
                    }/${badges.size}"
                    fragment.badgesAdapter.submitList(badges)
                }
            }
    }
}

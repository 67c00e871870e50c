/*
 * While the activity is resumed, collects root-layout fragments on the IO dispatcher and passes
 * each non-null one to SetRootLayoutIfNeededSuspend.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class RootLayoutSubscriptionCoroutine(private val activity: KibaMainActivity) {

	suspend operator fun invoke() {
		// Collection is cancelled when the activity leaves RESUMED and restarts on each resume.
		activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
			withContext(Dispatchers.IO) {
				activity.rootLayoutManager.observeRootLayout(
					activity.supportFragmentManager,
					activity.supportFragmentManager.fragments.isNotEmpty()
				).collectLatest { fragment -> if (fragment != null) SetRootLayoutIfNeededSuspend(activity, fragment)() }
			}
		}
	}
}

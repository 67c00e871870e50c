package app.main

import androidx.fragment.app.n_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetRootLayoutIfNeededSuspend(private val activity: KibaMainActivity, private val fragment: n_2) {
	suspend operator fun invoke() {
		// The root layout is only shown when the fragment manager does not hold it yet.
		if (activity.supportFragmentManager.findFragmentByTag(fragment.tag) == null) {
			// The caller collects on IO, so showing the layout switches to the main thread.
			withContext(Dispatchers.Main) {
				activity.showRootLayout(fragment)
			}
		}
	}
}

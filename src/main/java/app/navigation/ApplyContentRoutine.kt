/*
 * Runs one content step for the session manager: the first call initializes content, and later
 * calls close the catalog's current content and wait for the first value of the close flow.
 */
package app.navigation

import app.support.verbose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class ApplyContentRoutine(private val manager: ConcreteSessionManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (manager.initializing) {
            manager.logger.verbose("Initializing content")
            manager.contentInitializer.initialize()
            manager.logger.verbose("Finished initializing")
            // Cleared only after initialize() returns, so an exception leaves the flag set and the
            // next call initializes again.
            manager.initializing = false
        } else {
            manager.logger.verbose("Looking for content to apply")

            // The log is reached both when there is no current content and when the close flow's
            // first value is null.
            if (manager.contentCatalog.current?.let {
                    manager.contentCatalog.closeContent(it, false).first()
                } == null) {
                manager.logger.verbose("No content to apply")
            }
        }
    }
}

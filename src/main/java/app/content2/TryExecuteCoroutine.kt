package app.content2

import com.allevan.core.content.manager.ContentManager.ContentManagerFailure
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspending lambda of the recipe's tryToExecute step: runs the block and emits null,
 * or emits a ContentManagerFailure with the error and the recipe if anything throws.
 */
internal class TryExecuteCoroutine(
    private val block: suspend () -> Unit,
    private val recipe: ConfigRecipe,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        try {
            block()
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            // Catches every other Throwable from block and emits it as a failure instead of
            // rethrowing. The success emit runs outside this try.
            collector.emit(ContentManagerFailure(t, recipe))
            return
        }
        // Null is emitted only after block returns normally, so it marks success.
        collector.emit(null)
    }
}

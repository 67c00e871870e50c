package app.content2

import com.allevan.core.content.manager.ContentManager.ContentManagerFailure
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
            // Null is emitted only after block returns normally, so it marks success.
            collector.emit(null)
        } catch (t: Throwable) {
            // Catches every Throwable, cancellation included, and emits it as a failure instead of
            // rethrowing. A throw from the success emit lands here too.
            collector.emit(ContentManagerFailure(t, recipe))
        }
    }
}

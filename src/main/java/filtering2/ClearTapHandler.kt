package filtering2

import callbacks.CompletionCallback
import com.allevan.lorroren.filtering.FilteringHandler

/**
 * Tap on "clear" in the filter selector: turns off every option of the filters given.
 */
data class ClearTapHandler(private val handler: FilteringHandler) : CompletionCallback<List<String>, Unit> {

    override fun invoke(filterIds: List<String>) {
        handler.clear(filterIds)
    }
}

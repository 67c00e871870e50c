/*
 * Sets up and tears down the thread-local state of the ThreadContextElements in a coroutine
 * context around code running on a thread. updateThreadContext returns a token describing what it
 * changed, and the caller passes it back to restoreThreadContext with the same context afterwards.
 * With no such elements the token is a shared marker. With exactly one element it is that
 * element's own saved value, and with more than one it is a ThreadState holding each element and
 * its old value.
 */
package coroutines.context

import coroutines.internal.Symbol

import kotlinx.coroutines.ThreadContextElement

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

/** @suppress */
@JvmField
@PublishedApi
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/** @suppress */
@PublishedApi
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is used in place of a fresh countAll scan, so a caller can reuse an
    // earlier result.
    val countOrElement = oldState ?: countAll(context)
    @Suppress("UNCHECKED_CAST")
    return when {
        countOrElement === 0 -> NO_THREAD_ELEMENTS
        countOrElement is Int -> context.fold(ThreadState(context, countOrElement), CopyThreadElements)
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

internal fun countAll(context: CoroutineContext): Any = context.fold(0, CountAllElements)

private object CountAllElements : Function2<Any, Element, Any> {
    // The fold result encodes the count: 0 for none, the element itself for exactly one, and an
    // Int of 2 or more for several. For example, three elements step 0, element, 2, 3.
    override fun invoke(countOrElement: Any, element: Element): Any {
        return if (element is ThreadContextElement<*>) {
            when (countOrElement) {
                is Int -> if (countOrElement == 0) element else countOrElement + 1
                else -> 2 // one element was already found, this is the second
            }
        } else {
            countOrElement
        }
    }
}

private object CopyThreadElements : Function2<ThreadState, Element, ThreadState> {
    override fun invoke(state: ThreadState, element: Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            val oldValue = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
            // The index advances only for thread context elements, so the saved slots stay
            // contiguous in fold order.
            val i = state.index
            state.values[i] = oldValue
            state.index = i + 1
            @Suppress("UNCHECKED_CAST")
            state.elements[i] = element as ThreadContextElement<Any?>
        }
        return state
    }
}

/** @suppress */
@PublishedApi
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return // very fast path when nothing to do, no garbage
        oldState is ThreadState -> {
            // slow path to restore modified elements, last to first
            for (i in oldState.elements.size - 1 downTo 0) {
                oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
            }
        }
        else -> {
            // a single element: find it and restore its old state
            @Suppress("UNCHECKED_CAST")
            val element = context.fold(null, FindThreadElement) as ThreadContextElement<Any?>
            // In this case oldState is the lone element's saved value, so the element is found
            // again by searching the context.
            element.restoreThreadContext(context, oldState)
        }
    }
}

private object FindThreadElement : Function2<ThreadContextElement<*>?, Element, ThreadContextElement<*>?> {
    override fun invoke(
        last: ThreadContextElement<*>?,
        next: Element,
    ): ThreadContextElement<*>? =
        last ?: (next as? ThreadContextElement<*>)
}

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation bound to [context] that runs [block] with [receiver] on its first
 * resumption and hands back the block's result on the second one.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class CoroutineWithContext<R, T>(
  completion: Continuation<T>,
  context: CoroutineContext,
  private val block: suspend R.() -> T,
  private val receiver: R,
) : ContinuationImpl(completion as Continuation<Any?>, context) {
  /**
   * 0 = not started, 1 = block running or suspended, 2 = completed; any further resumption fails.
   */
  private var label = 0

  override fun invokeSuspend(result: Result<Any?>): Any? =
    when (label) {
      0 -> {
        label = 1
        // An exception delivered to the first resumption is rethrown before the block runs.
        result.getOrThrow()
        (block as (R, Continuation<Any?>) -> Any?).invoke(receiver, this)
      }
      1 -> {
        label = 2
        // The block's value or failure is handed to the completion, which is resumed in context.
        result.getOrThrow()
      }
      else -> error("This coroutine had already completed")
    }
}

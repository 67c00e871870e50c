package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Continuation that runs [block] with [receiver] on its first resumption
 * and hands back the block's result on the second one.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class RestrictedCoroutine<R, T>(
  private val receiver: R,
  completion: Continuation<T>,
  private val block: suspend R.() -> T,
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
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
        // The block's value or failure is handed to the completion.
        result.getOrThrow()
      }
      else -> error("This coroutine had already completed")
    }
}

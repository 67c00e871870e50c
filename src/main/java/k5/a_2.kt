package k5

import kotlin.coroutines.CoroutineContext
import kotlin.ranges.coerceIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

/**
 * R8-merged helpers from kotlin.ranges and kotlinx.coroutines.flow: v is coerceIn, M flatMapConcat,
 * N flowOn, V launchIn, x collect (suspends until the flow completes).
 */
object a_2 {
    @JvmStatic
    fun v(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)

    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun <T, R> M(flow: Flow<T>, transform: suspend (T) -> Flow<R>): Flow<R> = flow.flatMapConcat(transform)

    @JvmStatic
    fun <T> N(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

    @JvmStatic
    fun <T> V(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)

    @JvmStatic
    suspend fun x(flow: Flow<*>) = flow.collect()
}

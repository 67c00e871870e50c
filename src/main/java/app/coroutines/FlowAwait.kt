package app.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

/**
 * Suspends until the flow gives its first value and returns it; the flow is cancelled after that.
 * Throws what the flow throws, and NoSuchElementException when it completes without a value.
 */
suspend fun <T> Flow<T>.await(): T = first()

/**
 * Collects the flow to its end, ignoring its values; throws what the flow throws.
 */
suspend fun <T> Flow<T>.collectAll() = collect()

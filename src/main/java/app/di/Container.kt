package app.di

import binding.ParametersHolder
import injection.DiHelper
import zk.AppCoroutineScope

// The app-wide container for Kotlin callers, and lookups in it by type.

/**
 * The running app's container.
 */
fun diContainer(): AppCoroutineScope = AppCoroutineScope.current()

val app: AppCoroutineScope
    get() = AppCoroutineScope.current()

fun app(): AppCoroutineScope = AppCoroutineScope.current()

/**
 * T from the app's container, under the name (kotlin.Unit when unnamed).
 */
inline fun <reified T : Any> get(name: Any = Unit): T =
    DiHelper.unwrap(diContainer().resolve(T::class, name, ParametersHolder())) as T

inline fun <reified T : Any> resolve(name: Any = Unit): T = get(name)

/**
 * A lazy lookup of T in the app's container, done on first use.
 */
inline fun <reified T : Any> inject(name: Any = Unit): Lazy<T> = lazy { get<T>(name) }

/**
 * The instance of a lookup result; throws when nothing was bound.
 */
fun unwrap(result: Any?): Any? = DiHelper.unwrap(result)

fun requireInstance(result: Any?): Any? = DiHelper.unwrap(result)

package app.notification2

import app.widgets2.LazyProvider

/**
 * Resolves a [LazyProvider] for the push registration: each call asks the container again, as
 * LazyProvider.get does.
 */
object Injector {
    fun <T> resolve(provider: LazyProvider<T>): T = provider.get()
}

/*
 * Unwraps each State into a plain value for the downstream collector, rethrowing stored read
 * failures so that collection ends with that exception.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<State<T>> {

    override suspend fun emit(value: State<T>) {
        // An UnInitialized state reaching here throws IllegalStateException.
        when (value) {
            is ReadException -> throw value.readException
            is FinalException -> throw value.readException
            is Data -> upstream.emit(value.value as T)
            is UnInitialized -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
        }
    }
}

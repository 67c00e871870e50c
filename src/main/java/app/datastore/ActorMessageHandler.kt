/*
 * Dispatches each queued read or update message according to the store's current state. Updates
 * always go to handleUpdate. Reads call readData only when nothing has loaded yet, or when the
 * failed state the reader saw is still the current one. A read in the final state throws instead.
 */
package app.datastore

internal class ActorMessageHandler<T>(private val store: SingleProcessDataStore<T>) {

    operator suspend fun invoke(message: SingleProcessDataStore.Message<T>) {
        when (val currentState = store.state.value) {
            is Data -> {
                // With data already loaded, a read needs no work, since collectors pick up the
                // current value from state.
                when (message) {
                    is SingleProcessDataStore.Message.Read -> {}
                    is SingleProcessDataStore.Message.Update<T> -> {
                        store.handleUpdate(message)
                    }
                }
            }
            is ReadException<T> -> {
                when (message) {
                    is SingleProcessDataStore.Message.Read -> {
                        // Identity check: if another read has already replaced the failed state
                        // the requester saw, the new state is left for the flow to deliver instead
                        // of reading again.
                        if (currentState === message.lastState) {
                            store.readData()
                        }
                    }
                    is SingleProcessDataStore.Message.Update<T> -> {
                        store.handleUpdate(message)
                    }
                }
            }
            is UnInitialized -> {
                when (message) {
                    is SingleProcessDataStore.Message.Read -> {
                        store.readData()
                    }
                    is SingleProcessDataStore.Message.Update<T> -> {
                        store.handleUpdate(message)
                    }
                }
            }
            is FinalException -> {
                // Reads are refused once the store is final, but updates still reach handleUpdate.
                when (message) {
                    is SingleProcessDataStore.Message.Read ->
                        throw IllegalStateException(
                            "Can't read in final state."
                        )
                    is SingleProcessDataStore.Message.Update<T> -> {
                        store.handleUpdate(message)
                    }
                }
            }
        }
    }
}

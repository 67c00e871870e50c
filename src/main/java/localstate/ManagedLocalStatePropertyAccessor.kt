package localstate

/**
 * A value kept in local storage that is reached anew on each use: [storage] finds the current
 * local storage and the value in it (storage.resolve().state).
 */
class ManagedLocalStatePropertyAccessor<T>(@JvmField val storage: LocalStateStorage<T>)

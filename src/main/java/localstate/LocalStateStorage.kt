package localstate

import app.localstorage.LocalStorageResolver
import app.localstorage.LocalStorageValue
import app.widgets2.LazyProvider

/**
 * Where a stored value lives: the local storage, looked up when used, and the value picked in it.
 */
class LocalStateStorage<T>(
    @JvmField val localStorage: LazyProvider<LocalStorageResolver>,
    @JvmField val property: (LocalStorageResolver) -> LocalStorageValue<T>,
)

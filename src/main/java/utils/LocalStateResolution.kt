package utils

import app.localstorage.LocalStorageValue
import localstate.LocalStateStorage

/**
 * The value in the local storage resolved now.
 */
fun <T> LocalStateStorage<T>.resolve(): LocalStorageValue<T> = property(localStorage.get())

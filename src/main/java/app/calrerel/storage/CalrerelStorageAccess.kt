package app.calrerel.storage

import app.localstorage.CalrerelStorage
import app.localstorage.LocalStorageContainer
import app.localstorage.LocalStorageValue
import app.localstorage.storedValue
import app.support.calrerelStore
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/** The Calrerel login of this container (the same app-wide values as calrerelStore). */
val LocalStorageContainer.calrerel: CalrerelStorage
    get() = calrerelStore(this)

/**
 * The token of a magic link opened while the login screen was not shown; the login screen
 * verifies it when it shows, then forgets it.
 */
val CalrerelStorage.magicLinkToken: LocalStorageValue<String?>
    get() = storedValue("magiclinktoken", String.serializer().nullable, null)

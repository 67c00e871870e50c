@file:JvmName("CalrerelStorageAccessors")

package app.support

import app.localstorage.CalrerelStorage
import app.localstorage.InstallationStorage
import app.localstorage.LocalStorageContainer
import app.localstorage.ProjectScope

// The storage scope of the Calrerel ticketing login, as its callers reach it.

/**
 * The Calrerel login of this container. It is kept app-wide (under "@"), so every project sees the
 * same login and tickets.
 */
fun calrerelStore(storage: LocalStorageContainer): CalrerelStorage = CalrerelStorage(InstallationStorage(storage))

fun calrerelStorage(storage: LocalStorageContainer): CalrerelStorage = calrerelStore(storage)

/** The Calrerel login and tickets, reached from a project (the same app-wide values). */
fun ProjectScope.ticketingStorage(): CalrerelStorage = calrerelStore(storage)

fun ProjectScope.wrapAsTicketStore(): CalrerelStorage = calrerelStore(storage)

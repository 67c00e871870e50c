package app.storage

import app.localstorage.LocalStorageNode
import app.localstorage.LocalStorageResolver

/**
 * The root storage node of the resolver's project (its InstallationStorage), under which the
 * feature scopes such as LocationSettings are made.
 */
fun LocalStorageResolver.resolveStorage(): LocalStorageNode = accessor

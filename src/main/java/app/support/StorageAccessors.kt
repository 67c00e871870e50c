@file:JvmName("StorageAccessors")

package app.support

import app.localstorage.InstallationStorage
import app.notification2.NotificationRepository

// The storage scope of the push registration, as its callers reach it. (The Calrerel login's
// accessors are in CalrerelStorageAccessors.kt.)

/** The push registration: the current token and the last registration sent. */
fun InstallationStorage.notificationStorage(): NotificationRepository = NotificationRepository(this)

@file:JvmName("UserStorageAccessors")

package app.localstorage

/**
 * The user's stored e-mail addresses in this container, kept app-wide (the "@" scope, which the
 * readers name "project").
 */
val LocalStorageContainer.userEmails: UserStorage
    get() = UserStorage(ProjectScope("project", this))

@file:JvmName("IPLocationStorage")

package com.allevan.core.services.iplocation

import app.localstorage.InstallationStorage
import app.localstorage.LocalStorageResolver
import app.localstorage.LocalStorageValue
import app.localstorage.storedValue
import app.widgets2.LazyProvider
import kotlinx.serialization.builtins.nullable
import localstate.LocalStateStorage
import localstate.ManagedLocalStatePropertyAccessor
import resolution.ComponentResolver

/**
 * The IP location last fetched, kept app-wide as "@/ipLocation"; null while none is known (which
 * counts as inside the restricted area).
 */
val InstallationStorage.ipLocation: LocalStorageValue<IPLocation?>
    get() = storedValue("ipLocation", IPLocation.serializer().nullable, null)

/**
 * The stored IP location as the restricted-area condition reads it, in the local storage current
 * when it is read.
 */
@Suppress("UNCHECKED_CAST")
fun ipLocationAccessor(localStorage: LazyProvider<LocalStorageResolver>): ManagedLocalStatePropertyAccessor<IPLocation> =
    ManagedLocalStatePropertyAccessor(
        LocalStateStorage(localStorage) { it.localStorage.ipLocation as LocalStorageValue<IPLocation> },
    )

/** A lookup in the container, under the name the restricted-area condition uses. */
internal inline fun <reified T : Any> ComponentResolver.getDependency(): T = get<T>()

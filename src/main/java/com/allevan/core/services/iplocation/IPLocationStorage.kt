@file:JvmName("IPLocationStorage")

package com.allevan.core.services.iplocation

import app.localstorage.InstallationStorage
import app.localstorage.IpLocationGetter
import app.localstorage.IpLocationSetter
import app.localstorage.LocalStorageContainer
import app.localstorage.LocalStorageDelegate
import app.localstorage.LocalStorageKey
import app.localstorage.LocalStorageResolver
import app.localstorage.LocalStorageValue
import app.widgets2.LazyProvider
import localstate.LocalStateStorage
import localstate.ManagedLocalStatePropertyAccessor
import remotestate.KeepSecondValueMerge
import resolution.ComponentResolver

/**
 * The IP location last fetched, kept app-wide as "@/ipLocation"; null while none is known (which
 * counts as inside the restricted area).
 */
val InstallationStorage.ipLocation: LocalStorageValue<IPLocation?>
    get() = ipLocationDelegate.provideDelegate(this, InstallationStorage::ipLocation)

private val ipLocationDelegate = LocalStorageDelegate<IPLocation?>(
    { key: LocalStorageKey, container: LocalStorageContainer -> IpLocationGetter(key, container, KeepSecondValueMerge.INSTANCE, null) },
    { key: LocalStorageKey, container: LocalStorageContainer -> IpLocationSetter(container, key) },
)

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

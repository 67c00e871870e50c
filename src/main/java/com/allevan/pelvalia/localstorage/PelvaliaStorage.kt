@file:JvmName("PelvaliaStorageKt")

package com.allevan.pelvalia.localstorage

import app.di.get
import app.localstorage.LocalStorageContainer
import app.localstorage.LocalStorageDelegate
import app.localstorage.LocalStorageKey
import app.localstorage.LocalStorageName
import app.localstorage.LocalStorageNode
import app.localstorage.LocalStorageSubScope
import app.localstorage.LocalStorageValue
import app.localstorage.ProjectScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The project's Pelvalia registration, under the scope "pelvalia": the registered attendee id,
 * the token the Pelvalia API takes, the attendee's QR code and first name, the path of their
 * badges and the last loaded state. Values are shared per container and key, so every reader
 * sees the same state flow.
 */
class PelvaliaStorage(parent: ProjectScope) : LocalStorageSubScope("pelvalia", parent) {

    /** The registered attendee's id; blank or null when this device is not registered. */
    @JvmField
    val userId: LocalStorageValue<String?> = value("userid", String.serializer().nullable, null)

    /** The Bearer token of the Pelvalia API. */
    @JvmField
    val authToken: LocalStorageValue<String?> = value("authtoken", String.serializer().nullable, null)

    /** When the token expires, as the registration gave it. */
    @JvmField
    val authTokenExpiresOn: LocalStorageValue<String?> = value("authtokenexpireson", String.serializer().nullable, null)

    @JvmField
    val qrCode: LocalStorageValue<String?> = value("qrcode", String.serializer().nullable, null)

    @JvmField
    val firstName: LocalStorageValue<String?> = value("firstname", String.serializer().nullable, null)

    /** Added to a badges feature's url to give the attendee's badges. */
    @JvmField
    val badgesPath: LocalStorageValue<String?> = value("badgespath", String.serializer().nullable, null)

    @JvmField
    val state: LocalStorageValue<PelvaliaState?> = value("state", PelvaliaState.serializer().nullable, null)

    /** The registered attendee's id (the value the registration condition reads). */
    fun entry(): LocalStorageValue<String?> = userId

    fun badgesPath(): LocalStorageValue<String?> = badgesPath

    fun isRegistered(): Boolean = !userId.value.isNullOrBlank()

    /** Forgets the registration and everything loaded for it. */
    fun clear() {
        userId.value = null
        authToken.value = null
        authTokenExpiresOn.value = null
        qrCode.value = null
        firstName.value = null
        badgesPath.value = null
        state.value = null
    }

    private fun <T> value(name: String, serializer: KSerializer<T>, default: T): LocalStorageValue<T> =
        jsonValue(this, name, serializer, default)
}

/** The Pelvalia storage of this project. */
fun ProjectScope.pelvaliaStorage(): PelvaliaStorage = PelvaliaStorage(this)

/** The Pelvalia storage of this project, under the name the registration condition uses. */
fun registrationStorage(scope: ProjectScope): PelvaliaStorage = PelvaliaStorage(scope)

/**
 * A value stored as JSON under [name] below [node]; [default] when nothing (or JSON null) is
 * stored. One LocalStorageValue is kept per container and key (LocalStorageDelegate's cache).
 */
@Suppress("UNCHECKED_CAST")
fun <T> jsonValue(node: LocalStorageNode, name: String, serializer: KSerializer<T>, default: T): LocalStorageValue<T> {
    val key = LocalStorageKey.of(node).key(LocalStorageName(name))
    val container: LocalStorageContainer = node.storage
    synchronized(LocalStorageDelegate.cache) {
        val values = LocalStorageDelegate.cache.getOrPut(container) { LinkedHashMap() }
        return values.getOrPut(key) {
            LocalStorageValue<T>(
                key,
                { container.read(key)?.let { get<Json>().decodeFromString(serializer, it) } ?: default },
                { value: T ->
                    container.write(key, get<Json>().encodeToString(serializer, value))
                    Unit
                },
            )
        } as LocalStorageValue<T>
    }
}

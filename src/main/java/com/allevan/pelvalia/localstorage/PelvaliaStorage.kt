@file:JvmName("PelvaliaStorageKt")

package com.allevan.pelvalia.localstorage

import app.localstorage.LocalStorageContainer
import app.localstorage.LocalStorageDelegate
import app.localstorage.LocalStorageKey
import app.localstorage.LocalStorageSubScope
import app.localstorage.LocalStorageValue
import app.localstorage.ProjectScope
import app.localstorage.storedValue
import badges.persist.LoadBadgeFallback
import badges.persist.LoadBadgeFallbackAlt
import badges.persist.LoadBadgeFallbackB
import badges.persist.LoadBadgeFallbackC
import badges.persist.SaveBadgeSerializedLambda
import badges.persist.SaveStringLambda
import badges.persist.SaveStringLambdaAlt
import badges.persist.SaveStringLambdaB
import badges.persist.SaveStringLambdaC
import badges.persist.SaveStringLambdaD
import com.allevan.pelvalia.badges.data.Badge
import kotlin.reflect.KProperty
import kotlinx.serialization.builtins.nullable
import properties.PropertyFactory
import remotestate.KeepSecondValueMerge

/**
 * The project's Pelvalia registration, under the scope "pelvalia": the registered attendee id,
 * the token the Pelvalia API takes, the attendee's QR code and first name, the path of their
 * badges, the cached badges and the last loaded state. The strings are stored as JSON strings
 * (badges.persist's readers and writers, which take no null): a string nothing was stored for
 * reads, and is stored as, "" (blank: not registered). Values are shared per container and key
 * (LocalStorageDelegate), so every reader sees the same state flow.
 */
open class PelvaliaStorage(parent: ProjectScope) : LocalStorageSubScope("pelvalia", parent) {

    /** The registered attendee's id; blank when this device is not registered. */
    @JvmField
    val userId: LocalStorageValue<String> = string(0, ::LoadBadgeFallbackAlt, ::SaveStringLambda)

    /** The Bearer token of the Pelvalia API. */
    @JvmField
    val authToken: LocalStorageValue<String> = string(1, ::LoadBadgeFallbackB, ::SaveStringLambdaAlt)

    /** When the token expires, as the registration gave it. */
    @JvmField
    val authTokenExpiresOn: LocalStorageValue<String> = string(2, ::LoadBadgeFallbackC, ::SaveStringLambdaB)

    @JvmField
    val qrCode: LocalStorageValue<String> = string(3, ::LoadBadgeFallbackAlt, ::SaveStringLambdaC)

    @JvmField
    val firstName: LocalStorageValue<String> = string(4, ::LoadBadgeFallbackB, ::SaveStringLambdaD)

    /** Added to a badges feature's url to give the attendee's badges. */
    @JvmField
    val badgesPath: LocalStorageValue<String> = string(5, ::LoadBadgeFallbackC, ::SaveStringLambda)

    /** The cached badges (property 6); an empty list when none are stored. */
    @JvmField
    val badges = LocalStorageDelegate<List<@JvmWildcard Badge>>(
        { key: LocalStorageKey, container: LocalStorageContainer -> LoadBadgeFallback(key, container, KeepSecondValueMerge.INSTANCE, emptyList<Badge>()) },
        { key: LocalStorageKey, container: LocalStorageContainer -> SaveBadgeSerializedLambda(container, key) },
    )

    @JvmField
    val state: LocalStorageValue<PelvaliaState?> = storedValue("state", PelvaliaState.serializer().nullable, null)

    /** The registered attendee's id (the value the registration condition reads). */
    fun entry(): LocalStorageValue<String> = userId

    fun badgesPath(): LocalStorageValue<String> = badgesPath

    fun isRegistered(): Boolean = !userId.value.isNullOrBlank()

    /** Forgets the registration and everything loaded for it. */
    fun clear() {
        for (value in listOf(userId, authToken, authTokenExpiresOn, qrCode, firstName, badgesPath)) {
            value.value = ""
        }
        synchronized(LocalStorageDelegate.cache) { badges.provideDelegate(this, delegatedProperties[6]) }.value = emptyList()
        state.value = null
    }

    private fun string(
        index: Int,
        reader: (LocalStorageKey, LocalStorageContainer, Function3<*, *, *, *>, Any?) -> Function0<*>,
        writer: (LocalStorageContainer, LocalStorageKey) -> Function1<*, *>,
    ): LocalStorageValue<String> = synchronized(LocalStorageDelegate.cache) {
        LocalStorageDelegate<String>(
            { key: LocalStorageKey, container: LocalStorageContainer -> reader(key, container, KeepSecondValueMerge.INSTANCE, "") },
            { key: LocalStorageKey, container: LocalStorageContainer -> writer(container, key) },
        ).provideDelegate(this, delegatedProperties[index])
    }

    companion object {
        /** The stored properties in order; a property's name is its key. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> =
            arrayOf("userid", "authtoken", "authtokenexpireson", "qrcode", "firstname", "badgespath", "badges")
                .map { name -> PropertyFactory.create(PelvaliaStorage::class.java, name, "get$name()Lapp/localstorage/LocalStorageValue;", 0) as KProperty<Any> }
                .toTypedArray()
    }
}

/** The Pelvalia storage of this project. */
fun ProjectScope.pelvaliaStorage(): PelvaliaStorage = PelvaliaStorage(this)

/** The Pelvalia storage of this project, under the name the registration condition uses. */
fun registrationStorage(scope: ProjectScope): PelvaliaStorage = PelvaliaStorage(scope)

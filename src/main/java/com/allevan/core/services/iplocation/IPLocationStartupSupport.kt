package com.allevan.core.services.iplocation

import app.localstorage.InstallationStorage
import app.localstorage.LocalStorageResolver
import app.support.AppUtils2
import app.support.Logger2
import bl.a_2
import injection.DiHelper
import kotlin.reflect.KClass
import logging.Logger
import zk.AppCoroutineScope

// What IPLocationStartup (app.iplocation.flow) works with: the container it looks things up in,
// the storage it keeps the fetched location in, and its logging.

/** The parameters of a lookup in the container. */
typealias Parameters = binding.ParametersHolder

/** The app's container, as the IP-location startup looks things up in it. */
class ServiceRegistry private constructor(private val app: AppCoroutineScope) {

    fun get(type: KClass<*>, qualifier: Any?, parameters: a_2?): Any? = app.get(type, qualifier, parameters)

    fun logger(): Logger = app.getLogger() as Logger

    companion object {
        @JvmStatic
        fun current(): ServiceRegistry = ServiceRegistry(AppUtils2.getApp())
    }
}

/** Logs an error of the component [tag]. */
fun Logger.error(message: String, tag: String, throwable: Throwable?) {
    Logger2.log(this, message, tag, throwable)
}

/** Where the startup keeps what it fetched: the app-wide storage of [owner]. */
class IPLocationStartupState(@JvmField val owner: LocalStorageResolver)

/** The stored IP location (the app-wide "@/ipLocation" the service manager and conditions read). */
class IPLocationStartupDelegate private constructor(private val storage: InstallationStorage) {

    fun client(): IPLocationStartupDelegate = this

    /** Stores [location]; null when none could be fetched. */
    fun store(location: IPLocation?) {
        storage.ipLocation.setValue(location)
    }

    companion object {
        @JvmStatic
        fun instance(owner: LocalStorageResolver): IPLocationStartupDelegate = IPLocationStartupDelegate(owner.localStorage)

        /** The instance a container lookup found. */
        @JvmStatic
        fun resolve(found: Any?): Any? = DiHelper.unwrap(found)
    }
}

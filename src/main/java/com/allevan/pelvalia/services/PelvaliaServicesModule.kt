package com.allevan.pelvalia.services

import app.di.DependencyAssembly
import app.httpclient.Downloader
import app.localstorage.LocalStorage
import app.pelvalia.attendee.AttendeeService
import app.pelvalia.attendee.ConcreteAttendeeService
import binding.BindingRegistrar
import binding.ParametersHolder
import definition.BindingKind
import injection.DiHelper
import kotlinx.serialization.json.Json
import registration.RegistrationConfigurationHolder
import remotestate.RemoteStateDispatcher
import remotestate.RemoteStateSink
import resolution.ComponentResolver

/**
 * The Pelvalia services the registration, survey and account code share: the attendee service
 * and the remote state under the name the registration code resolves.
 */
class PelvaliaServicesModule : DependencyAssembly {

    override fun register(bindingRegistrar: BindingRegistrar) {
        bindingRegistrar.bind<AttendeeService>(BindingKind.SINGLETON) { resolver, _ ->
            ConcreteAttendeeService(
                resolver.instance<Downloader>(),
                resolver.instance<Json>(),
                resolver.instance<LocalStorage>(),
                resolver.instance<RegistrationConfigurationHolder>(),
                resolver.instance<RemoteStateSink>(),
            )
        }
        bindingRegistrar.bind<RemoteStateDispatcher>(BindingKind.SINGLETON) { resolver, _ ->
            SinkDispatcher(resolver.instance<RemoteStateSink>())
        }
    }

    override fun resolve(componentResolver: ComponentResolver) {
    }

    /** The app's remote state sink under the dispatcher name. */
    private class SinkDispatcher(sink: RemoteStateSink) : RemoteStateDispatcher, RemoteStateSink by sink

    private inline fun <reified T : Any> ComponentResolver.instance(): T =
        DiHelper.unwrap(resolve(T::class, Unit, ParametersHolder())) as T
}

package com.allevan.pelvalia.services

import accountdeletion.AccountDeletionViewModel
import accountdeletion.AccountDeletionRepository
import accountdeletion.ConcreteAccountDeletionRepository
import androidx.lifecycle.ViewModel
import app.accountdeletion.AccountDeletionInitializer
import app.di.DependencyAssembly
import app.httpclient.Downloader
import app.localstorage.LocalStorageResolver
import app.pelvalia.attendee.AttendeeService
import app.pelvalia.attendee.ConcreteAttendeeService
import app.widgets2.LazyProvider
import binding.BindingRegistrar
import binding.ParametersHolder
import com.allevan.lorroren.accountprovider.AccountProvider
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.navigation.route.RouteController
import com.allevan.pelvalia.eventpass.EventPassModule
import com.allevan.ticketing.providers.TicketProviderResolver
import com.allevan.ticketing.ticketsscan.TicketsScanFeature
import definition.BindingKind
import injection.DiHelper
import links.LinkResolver
import navigation.routing.RouteResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import registration.RegistrationConfigurationHolder
import remotestate.RemoteStateDispatcher
import remotestate.RemoteStateSink
import resolution.ComponentResolver
import ticketing.provider.TicketProviderFactory
import tracking.FanscanTracker

/**
 * The Pelvalia and ticketing services no other module binds: the attendee service, the remote
 * state under the name the registration code resolves, the event pass, account deletion and
 * tickets features, the ticket provider factory, the check-in tracker and the route resolver and router
 * under the names the check-in code resolves, and the account provider under its key (the one
 * accountprovider.AccountProviderModule binds unnamed).
 */
class PelvaliaServicesModule : DependencyAssembly {

    override fun register(bindingRegistrar: BindingRegistrar) {
        bindingRegistrar.bind<AttendeeService>(BindingKind.SINGLETON) { resolver, _ ->
            ConcreteAttendeeService(
                resolver.instance<Downloader>(),
                resolver.instance<Json>(),
                LazyProvider(LocalStorageResolver::class, resolver, Unit),
                resolver.instance<RegistrationConfigurationHolder>(),
                resolver.instance<RemoteStateSink>(),
            )
        }
        bindingRegistrar.bind<RemoteStateDispatcher>(BindingKind.SINGLETON) { resolver, _ ->
            SinkDispatcher(resolver.instance<RemoteStateSink>())
        }
        bindingRegistrar.bind<LinkResolver>(BindingKind.PROVIDER) { resolver, _ ->
            RouteLinks(resolver.instance<RouteResolver>())
        }
        bindingRegistrar.bind<RouteController>(BindingKind.PROVIDER) { resolver, _ ->
            Routes(resolver.instance<NavigationRouter>())
        }
        bindingRegistrar.bind<TicketProviderFactory>(BindingKind.SINGLETON) { _, _ -> TicketProviderResolver() }
        bindingRegistrar.bind<FanscanTracker>(BindingKind.SINGLETON) { _, _ -> FanscanTracker() }
        bindingRegistrar.bind<AccountProvider>(BindingKind.PROVIDER, AccountProvider.Key()) { resolver, _ ->
            resolver.instance<AccountProvider>()
        }
        bindingRegistrar.bind<AccountDeletionRepository>(BindingKind.PROVIDER) { resolver, _ ->
            ConcreteAccountDeletionRepository(
                resolver.instance<Downloader>(),
                resolver.instance<LocalStorageResolver>(),
                resolver.instance<Json>(),
            )
        }
        bindingRegistrar.bind<ViewModel>(BindingKind.PROVIDER, AccountDeletionViewModel::class.java) { resolver, _ ->
            AccountDeletionViewModel(resolver.instance<AccountDeletionRepository>(), Dispatchers.IO)
        }
        DiHelper.bindFeature(bindingRegistrar, AccountDeletionInitializer.FEATURE_KEY) { _, _ -> AccountDeletionInitializer() }
        DiHelper.bindFeature(bindingRegistrar, TicketsScanFeature.FEATURE_KEY) { _, _ -> TicketsScanFeature() }
        bindingRegistrar.register(EventPassModule())
        // The Pelvalia conditions (custom answer, virtual access card) under their keys.
        bindingRegistrar.register(com.allevan.pelvalia.conditions.ConditionsModule())
    }

    /**
     * Starts the attendee service: the registered attendee is refreshed whenever content loads.
     * Without the registration module (no configuration holder) there is nothing to start.
     */
    override fun resolve(componentResolver: ComponentResolver) {
        val service = try {
            componentResolver.instance<AttendeeService>()
        } catch (e: Exception) {
            componentResolver.logger.error("The Pelvalia attendee service could not start", e)
            return
        }
        service.start(CoroutineScope(SupervisorJob() + Dispatchers.IO))
    }

    /** The app's remote state sink under the dispatcher name. */
    private class SinkDispatcher(sink: RemoteStateSink) : RemoteStateDispatcher, RemoteStateSink by sink

    /** The app's route resolver under the name the check-in code resolves. */
    private class RouteLinks(resolver: RouteResolver) : LinkResolver, RouteResolver by resolver

    /** The app's navigation router under the name the check-in code resolves. */
    private class Routes(router: NavigationRouter) : RouteController, NavigationRouter by router

    private inline fun <reified T : Any> ComponentResolver.instance(): T =
        DiHelper.unwrap(resolve(T::class, Unit, ParametersHolder())) as T
}

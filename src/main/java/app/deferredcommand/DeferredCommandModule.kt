package app.deferredcommand

import androidx.lifecycle.ProcessLifecycleOwner
import app.di.DependencyAssembly
import app.localstorage.LocalStorageResolver
import app.support.Logger2
import binding.BindingRegistrar
import binding.ParametersHolder
import com.allevan.core.deferredcommand.ConcreteDeferredCommandService
import deferredcommands.DeferredCommand
import deferredcommands.DeferredCommandService
import definition.BindingKind
import enablement.EnabledStateSource
import injection.DiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import resolution.ComponentResolver

/**
 * Binds the deferred-command service (also under the name ElvetixSettings) over every bound
 * [DeferredCommand], and starts it with the container: its resolve hook builds the service, which
 * then runs the stored states whenever the app resumes while enabled.
 */
class DeferredCommandModule : DependencyAssembly {

    override fun register(bindingRegistrar: BindingRegistrar) {
        bindingRegistrar.bind(DeferredCommandService::class, BindingKind.SINGLETON, Unit) { resolver, _ ->
            createService(resolver)
        }
        bindingRegistrar.bind(ElvetixSettings::class, BindingKind.PROVIDER, Unit) { resolver, _ ->
            DiHelper.unwrap(resolver.resolve(DeferredCommandService::class, Unit, ParametersHolder()))
        }
        // Deferred commands may run whenever the app is in use; resumes trigger the runs.
        bindingRegistrar.bind(EnabledStateSource::class, BindingKind.SINGLETON, Unit) { _, _ ->
            val enabled = MutableStateFlow(true)
            EnabledStateSource { enabled }
        }
    }

    override fun resolve(componentResolver: ComponentResolver) {
        DiHelper.unwrap(componentResolver.resolve(DeferredCommandService::class, Unit, ParametersHolder()))
    }

    private fun createService(resolver: ComponentResolver): ConcreteDeferredCommandService {
        // Every binding whose type is a DeferredCommand (for example the Elvetix check-in) takes part.
        val commands = resolver
            .findBindings { DeferredCommand::class.java.isAssignableFrom(it.type.java) }
            .map { DiHelper.unwrap(resolver.resolve(it.type, it.tag, ParametersHolder())) as DeferredCommand }
        return ConcreteDeferredCommandService(
            commands = commands,
            dependencies = DiHelper.unwrap(resolver.resolve(LocalStorageResolver::class, Unit, ParametersHolder())) as LocalStorageResolver,
            logger = DiHelper.unwrap(resolver.resolve(Logger2::class, Unit, ParametersHolder())) as Logger2,
            command = DiHelper.unwrap(resolver.resolve(EnabledStateSource::class, Unit, ParametersHolder())) as EnabledStateSource,
            lifecycleOwner = ProcessLifecycleOwner.get(),
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
            context = Dispatchers.IO,
        )
    }
}

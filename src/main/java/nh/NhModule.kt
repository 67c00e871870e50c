package nh

import app.di.DependencyAssembly
import binding.BindingRegistrar
import metrics.MappedMetadataService
import resolution.ComponentResolver

/**
 * The analytics parameters shared by all events (one set for the app).
 */
class NhModule : DependencyAssembly {

    override fun register(registrar: BindingRegistrar) {
        registrar.bind<MappedMetadataService> { _, _ -> MappedMetadataService() }
    }

    override fun resolve(resolver: ComponentResolver) {
    }
}

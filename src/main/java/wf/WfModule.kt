/*
 * Registers factory bindings for the image loader, built from the resolved Context and
 * AssetsManager, and for the tab item factory, which resolves that image loader when it is built.
 */
package wf

import android.content.Context
import app.assets.download.AssetsManager
import app.di.DependencyAssembly
import app.image.ImageLoader
import app.tabbar.TabItemFactory
import binding.BindingRegistrar
import binding.ParametersHolder
import injection.DiHelper
import resolution.ComponentResolver

/**
 * Image loading: the app's image loader (content images by name) and the tab bar's icons.
 */
class WfModule : DependencyAssembly {

    override fun register(registrar: BindingRegistrar) {
        registrar.bind<ImageLoader> { resolver, _ ->
            ImageLoader(resolver.find(Context::class.java), resolver.find(AssetsManager::class.java))
        }

        registrar.bind<TabItemFactory> { resolver, _ -> TabItemFactory(resolver.find(ImageLoader::class.java)) }
    }

    override fun resolve(resolver: ComponentResolver) {
    }

    /**
     * Resolves the type with Unit and empty parameters, unwraps the result through DiHelper, and
     * casts it with Class.cast, so a binding of another type fails here with ClassCastException.
     */
    private fun <T : Any> ComponentResolver.find(type: Class<T>): T =
        type.cast(DiHelper.unwrap(resolve(type.kotlin, Unit, ParametersHolder())))
}

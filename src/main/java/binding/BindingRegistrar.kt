package binding

import app.di.AssemblyKey
import app.di.DependencyAssembly
import definition.BindingKind
import resolution.ComponentResolver
import kotlin.reflect.KClass

/**
 * What a module (DependencyAssembly) registers its bindings with. Nested modules go in through
 * register, add or include: their bindings are registered at once, and their resolve hooks run
 * when the container starts.
 */
class BindingRegistrar(val resolver: ComponentResolver) {

    /**
     * Every module registered so far, in registration order, each class once.
     */
    val modules: MutableList<DependencyAssembly> = ArrayList()

    /** The registered modules' keys: a second module of a class already registered is left out. */
    private val keys = HashSet<AssemblyKey>()

    fun bind(
        type: KClass<*>,
        kind: BindingKind,
        qualifier: Any?,
        provider: Function2<ComponentResolver, ParametersHolder, Any?>,
    ) {
        resolver.register(type, kind, qualifier, provider)
    }

    fun bindProvider(
        type: KClass<*>,
        kind: BindingKind,
        qualifier: Any?,
        provider: Function2<ComponentResolver, ParametersHolder, Any?>,
    ) {
        bind(type, kind, qualifier, provider)
    }

    /**
     * Kotlin form: binds T under the key (kotlin.Unit when unnamed). The provider may be a Java
     * Function2 of any declared result type.
     */
    inline fun <reified T : Any> bind(
        kind: BindingKind = BindingKind.SINGLETON,
        key: Any = Unit,
        noinline provider: Function2<ComponentResolver, ParametersHolder, Any?>,
    ) {
        bind(T::class, kind, key, provider)
    }

    fun register(module: DependencyAssembly) {
        if (!keys.add(AssemblyKey(module))) {
            return
        }
        modules.add(module)
        module.register(this)
    }

    fun add(module: DependencyAssembly) {
        register(module)
    }

    fun include(module: DependencyAssembly) {
        register(module)
    }
}

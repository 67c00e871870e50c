package resolution

import app.support.Logger2
import binding.ParametersHolder
import definition.BindingKind
import di.binding.BindingEntry
import injection.DiHelper
import kotlin.reflect.KClass

/**
 * The app's dependency container: bindings by type and qualifier, each built by its factory.
 * A SINGLETON binding is built on its first lookup and kept; a PROVIDER binding is built on every
 * lookup. Factories receive this resolver and the lookup's parameters. kotlin.Unit is the unnamed
 * qualifier (a null qualifier means the same).
 *
 * Lookups (resolve, get, instance, resolveInstance, resolveByClass, c) return a [Pair] of the
 * binding asked for and the instance; DiHelper.unwrap opens it and throws when nothing is bound.
 */
open class ComponentResolver @JvmOverloads constructor(
    logger: Logger2 = Logger2(),
) : zk.a_2 {

    /**
     * The container's logger; callers reach it as logger, logger(), getLogger() and e().
     */
    @get:JvmName("loggerValue")
    val logger: Logger2 = logger

    fun getLogger(): Logger2 = logger

    private class Definition(
        val kind: BindingKind,
        val factory: Function2<ComponentResolver, ParametersHolder, Any?>,
    ) {
        var created = false
        var creating = false
        var instance: Any? = null
    }

    private val definitions = LinkedHashMap<BindingEntry, Definition>()

    /**
     * Adds a binding; a later binding for the same type and qualifier replaces the earlier one.
     */
    fun register(
        type: KClass<*>,
        kind: BindingKind,
        qualifier: Any?,
        factory: Function2<ComponentResolver, ParametersHolder, Any?>,
    ) {
        val entry = BindingEntry(type, qualifierOf(qualifier))
        synchronized(definitions) {
            definitions[entry] = Definition(kind, factory)
        }
    }

    fun resolve(type: KClass<*>, qualifier: Any?, parameters: bl.a_2?): Pair {
        val entry = BindingEntry(type, qualifierOf(qualifier))
        val definition = synchronized(definitions) { definitions[entry] }
            ?: return Pair(entry, null, false)
        val holder = ParametersHolder.of(parameters)
        val value = when (definition.kind) {
            BindingKind.PROVIDER -> definition.factory.invoke(this, holder)
            BindingKind.SINGLETON -> synchronized(definition) {
                if (!definition.created) {
                    check(!definition.creating) { "Circular dependency while creating $entry" }
                    definition.creating = true
                    try {
                        definition.instance = definition.factory.invoke(this, holder)
                        definition.created = true
                    } finally {
                        definition.creating = false
                    }
                }
                definition.instance
            }
        }
        return Pair(entry, value, true)
    }

    fun get(type: KClass<*>, qualifier: Any?, parameters: bl.a_2?): Pair = resolve(type, qualifier, parameters)

    fun instance(type: KClass<*>, qualifier: Any?, parameters: bl.a_2?): Pair = resolve(type, qualifier, parameters)

    fun resolveInstance(type: KClass<*>, qualifier: Any?, parameters: bl.a_2?): Pair =
        resolve(type, qualifier, parameters)

    fun resolveByClass(type: KClass<*>, qualifier: Any?, parameters: bl.a_2?): Pair =
        resolve(type, qualifier, parameters)

    fun resolveComponent(type: KClass<*>, qualifier: Any?, parameters: bl.a_2?): Pair =
        resolve(type, qualifier, parameters)

    fun newInstanceI(type: KClass<*>, qualifier: Any?, parameters: bl.a_2?): Pair = resolve(type, qualifier, parameters)

    override fun c(type: KClass<*>, qualifier: Any?, parameters: bl.a_2?): Pair = resolve(type, qualifier, parameters)

    override fun e(): Logger2 = logger

    fun logger(): Logger2 = logger

    /**
     * The bindings the predicate accepts, in the order they were first registered.
     */
    fun findBindings(predicate: Function1<BindingEntry, Boolean>): List<BindingEntry> {
        val entries = synchronized(definitions) { definitions.keys.toList() }
        return entries.filter { predicate.invoke(it) }
    }

    fun findAll(predicate: Function1<BindingEntry, Boolean>): List<BindingEntry> = findBindings(predicate)

    fun getAll(predicate: Function1<BindingEntry, Boolean>): List<BindingEntry> = findBindings(predicate)

    /**
     * Called by the Application when the device configuration changes.
     */
    open fun onConfigurationChanged() {
        logger.debug("Configuration changed")
    }

    /**
     * The instance bound to T under the qualifier; throws when nothing is bound.
     */
    inline fun <reified T : Any> get(qualifier: Any = Unit): T =
        DiHelper.unwrap(resolve(T::class, qualifier, ParametersHolder())) as T

    inline fun <reified T : Any> resolve(qualifier: Any = Unit): T =
        DiHelper.unwrap(resolve(T::class, qualifier, ParametersHolder())) as T

    inline fun <reified T : Any> di(qualifier: Any = Unit): T =
        DiHelper.unwrap(resolve(T::class, qualifier, ParametersHolder())) as T

    /**
     * A lazy lookup of T, done on first use.
     */
    inline fun <reified T : Any> inject(qualifier: Any = Unit): Lazy<T> =
        lazy { DiHelper.unwrap(resolve(T::class, qualifier, ParametersHolder())) as T }

    companion object {
        @JvmStatic
        fun qualifierOf(qualifier: Any?): Any = qualifier ?: Unit
    }
}

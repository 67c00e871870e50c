/*
 * Registers bindings through a BindingRegistrar on a ComponentResolver that each test gets new,
 * because JUnit creates a test instance per method. It checks that SINGLETON gives one instance
 * and PROVIDER a new one per call, that qualifiers keep bindings of one type apart, and that
 * ParametersHolder values reach the factory.
 */
package resolution

import binding.BindingRegistrar
import binding.ParametersHolder
import definition.BindingKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

/** The container the modules register with: singletons, providers, qualifiers and parameters. */
class ComponentResolverTest {
    private val resolver = ComponentResolver()
    private val registrar = BindingRegistrar(resolver)

    @Test
    fun aSingletonIsMadeOnceAndAProviderEachTime() {
        registrar.bind(StringBuilder::class, BindingKind.SINGLETON, Unit) { _, _ -> StringBuilder() }
        registrar.bind(ArrayList::class, BindingKind.PROVIDER, Unit) { _, _ -> ArrayList<Any>() }
        assertSame(resolver.get<StringBuilder>(), resolver.get<StringBuilder>())
        assertNotSame(resolver.get<ArrayList<*>>(), resolver.get<ArrayList<*>>())
    }

    @Test
    fun qualifiersKeepBindingsApartAndParametersReachTheFactory() {
        registrar.bind(String::class, BindingKind.PROVIDER, "recipe") { _, parameters -> "recipe:" + parameters.values[0] }
        registrar.bind(String::class, BindingKind.PROVIDER, Unit) { _, _ -> "plain" }
        // resolve returns a pair whose second element is the instance, and "core" arrives as
        // values[0], giving "recipe:core".
        val named = resolver.resolve(String::class, "recipe", ParametersHolder("core")).second
        assertEquals("recipe:core", named)
        // get uses the Unit qualifier, so it reaches the unqualified binding, not "recipe".
        assertEquals("plain", resolver.get<String>())
    }
}

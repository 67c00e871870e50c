/*
 * Contract for a unit that adds bindings to a registrar and can act on a resolver.
 */
package app.di;

import binding.BindingRegistrar;

import resolution.ComponentResolver;

public interface DependencyAssembly {
    void register(BindingRegistrar bindingRegistrar);

    void resolve(ComponentResolver componentResolver);
}

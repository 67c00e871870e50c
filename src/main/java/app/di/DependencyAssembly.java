package app.di;

import bl.BindingRegistrar;

import dl.ComponentResolver;

/**
 * Implementations add their bindings in register. Resolve receives the resolver.
 */
public interface DependencyAssembly {
    void register(BindingRegistrar bindingRegistrar);

    void resolve(ComponentResolver componentResolver);
}

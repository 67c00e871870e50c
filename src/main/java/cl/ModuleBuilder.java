package cl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.di.DependencyAssembly;
import binding.BindingRegistrar;
import zk.AppCoroutineScope;

/**
 * Collects the root modules and starts the container with them: every module (and every module
 * it registers) adds its bindings, then every module's resolve hook runs, in registration order.
 */
public final class ModuleBuilder {
    public final List<DependencyAssembly> modules = new ArrayList<>();
    private AppCoroutineScope container;
    private BindingRegistrar registrar;

    public final void add(DependencyAssembly... added) {
        Collections.addAll(modules, added);
    }

    /**
     * The container start fills; BuildHelper sets it. Without one, start makes its own.
     */
    public final void attach(AppCoroutineScope container) {
        this.container = container;
    }

    public final AppCoroutineScope getContainer() {
        if (container == null) {
            container = new AppCoroutineScope(new app.support.Logger2());
        }
        return container;
    }

    /**
     * The registrar of the last start, holding every module that went in; null before start.
     */
    public final BindingRegistrar getRegistrar() {
        return registrar;
    }

    /**
     * Registers the added modules and then the given ones, and runs their resolve hooks.
     */
    public final void start(List<? extends DependencyAssembly> more) {
        AppCoroutineScope scope = getContainer();
        BindingRegistrar registrar = new BindingRegistrar(scope);
        List<DependencyAssembly> roots = new ArrayList<>(modules);
        roots.addAll(more);
        for (DependencyAssembly module : roots) {
            registrar.register(module);
        }
        this.registrar = registrar;
        for (DependencyAssembly module : new ArrayList<>(registrar.getModules())) {
            module.resolve(scope);
        }
    }
}

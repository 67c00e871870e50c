package zk;

import android.content.Context;

import app.support.AppUtils2;
import app.support.Logger2;
import cl.ModuleBuilder;
import hl.Registry;

/**
 * Makes the app-wide container, logging to the registry's sinks, hands it to the module builder
 * and publishes it as AppUtils2's application.
 */
public final class BuildHelper {
    public final Registry registry;
    public final ModuleBuilder controller;
    public final Context app;
    public final AppCoroutineScope container;

    public BuildHelper(Registry registry, ModuleBuilder controller, Context app) {
        this.registry = registry;
        this.controller = controller;
        this.app = app;
        this.container = new AppCoroutineScope(new Logger2(registry));
        controller.attach(container);
        AppUtils2.application = container;
        AppUtils2.app = container;
    }

    public final AppCoroutineScope resolver() {
        return container;
    }
}

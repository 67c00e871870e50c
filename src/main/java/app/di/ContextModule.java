package app.di;

import android.app.Application;
import android.content.Context;

import app.support.Logger2;
import binding.BindingRegistrar;
import binding.ParametersHolder;
import definition.BindingKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import resolution.ComponentResolver;

/**
 * The container's first module: binds the Application's context and the container's logger
 * (unnamed), so the other modules can resolve Context and the logger under its names; then
 * registers AppModule with the same context.
 */
public final class ContextModule implements DependencyAssembly {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Override
    public void register(BindingRegistrar registrar) {
        final Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Function2<ComponentResolver, ParametersHolder, Object> provider = (resolver, parameters) -> applicationContext;
        registrar.bind(Reflection.getOrCreateKotlinClass(Context.class), BindingKind.SINGLETON, Unit.INSTANCE, provider);
        if (applicationContext instanceof Application) {
            registrar.bind(Reflection.getOrCreateKotlinClass(Application.class), BindingKind.SINGLETON, Unit.INSTANCE, provider);
        }
        Function2<ComponentResolver, ParametersHolder, Object> logger = (resolver, parameters) -> resolver.getLogger();
        registrar.bind(Reflection.getOrCreateKotlinClass(Logger2.class), BindingKind.SINGLETON, Unit.INSTANCE, logger);
        registrar.bind(Reflection.getOrCreateKotlinClass(logging.Logger.class), BindingKind.SINGLETON, Unit.INSTANCE, logger);
        registrar.bind(Reflection.getOrCreateKotlinClass(logging.Logging.class), BindingKind.SINGLETON, Unit.INSTANCE, logger);
        registrar.bind(Reflection.getOrCreateKotlinClass(app.logging.Logging.class), BindingKind.SINGLETON, Unit.INSTANCE, logger);
        registrar.bind(Reflection.getOrCreateKotlinClass(app.logging.LogWriter.class), BindingKind.SINGLETON, Unit.INSTANCE, logger);
        // The app-wide bindings built from the context: config, context service, HTTP client,
        // downloader, zip extractor, Json, device info and the logger.
        registrar.register(new AppModule(context));
    }

    @Override
    public void resolve(ComponentResolver resolver) {
    }
}

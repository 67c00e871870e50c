/*
 * Registers two unqualified bindings, with Unit as the qualifier. Directories is a singleton built
 * from the resolved application Context. StorageManager is a provider whose factory resolves that
 * same Directories and returns it, so both types lead to one shared object. Resolution at startup
 * does nothing.
 */
package components;

import android.content.Context;

import app.di.DependencyAssembly;
import app.files.Directories;
import app.storage.StorageManager;

import binding.BindingRegistrar;
import binding.ParametersHolder;

import definition.BindingKind;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import resolution.ComponentResolver;

/**
 * Binds the app's shared components that the content bindings resolve without a qualifier:
 * the content Directories over the application Context, which is also the StorageManager.
 */
public final class ComponentsModule implements DependencyAssembly {

    /**
     * Nothing is resolved eagerly; only the argument is checked.
     */
    @Override
    public final void resolve(ComponentResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // One Directories for the app: history, contents and projects all live under it.
        registrar.bind(Reflection.getOrCreateKotlinClass(Directories.class), BindingKind.SINGLETON, Unit.INSTANCE, DirectoriesFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(StorageManager.class), BindingKind.PROVIDER, Unit.INSTANCE, StorageManagerFactory.INSTANCE);
    }

    /**
     * Each StorageManager request resolves Directories again, but the Directories binding is a
     * singleton, so every request yields the same instance. The second argument is not used.
     */
    public static final class StorageManagerFactory extends Lambda implements Function2 {
        public static final StorageManagerFactory INSTANCE = new StorageManagerFactory();

        public StorageManagerFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            ComponentResolver componentResolver = (ComponentResolver) obj;
            return DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(Directories.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        }
    }

    public static final class DirectoriesFactory extends Lambda implements Function2 {
        public static final DirectoriesFactory INSTANCE = new DirectoriesFactory();

        public DirectoriesFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            ComponentResolver componentResolver = (ComponentResolver) obj;
            // The first argument is the resolver the binding runs in, and it must be non-null. The
            // second argument, the parameters, is ignored.
            Intrinsics.checkNotNullParameter(componentResolver, "$this$bindSingleton");
            // Resolves Context with the unnamed qualifier and empty parameters, so a Context
            // binding must already exist when Directories is first requested.
            Context context = (Context) DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
            return new Directories(context);
        }
    }
}

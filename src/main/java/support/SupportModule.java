package support;

import app.di.DependencyAssembly;
import app.localstorage.LocalStorage;

import binding.BindingRegistrar;
import binding.ParametersHolder;

import com.allevan.core.localstorage.StorageConfigFactory;

import definition.BindingKind;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import remotestate.RemoteStateDispatcher;
import remotestate.RemoteStateSink;

import resolution.ComponentResolver;

/**
 * Binds, without a qualifier, the names callers resolve for things bound elsewhere under another
 * name: LocalStorage (a new one per lookup over the shared container, like LocalStorageResolver)
 * and RemoteStateDispatcher (the app's RemoteStateSink).
 */
public final class SupportModule implements DependencyAssembly {

    @Override
    public final void resolve(ComponentResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        registrar.bind(Reflection.getOrCreateKotlinClass(LocalStorage.class), BindingKind.PROVIDER, Unit.INSTANCE, StorageConfigFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), BindingKind.PROVIDER, Unit.INSTANCE, SinkFactory.INSTANCE);
    }

    public static final class SinkFactory extends Lambda implements Function2 {
        public static final SinkFactory INSTANCE = new SinkFactory();

        public SinkFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            ComponentResolver componentResolver = (ComponentResolver) obj;
            Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
            // The sink is a singleton, so every lookup hands out the same dispatcher.
            return DiHelper.unwrap(componentResolver.resolve(Reflection.getOrCreateKotlinClass(RemoteStateSink.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        }
    }
}

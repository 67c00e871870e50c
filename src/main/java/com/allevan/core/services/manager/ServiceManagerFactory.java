/*
 * Singleton factory registered for ServiceManager that assembles a ConcreteServiceManager. It
 * first asks the resolver for the bindings whose key matches ServiceHandler and resolves each one
 * by its own key and qualifier. It then resolves the configuration holder, the IP location flow
 * provider and the local storage resolver, and passes all of them to the constructor. The handlers
 * keep the order in which findAll returns their bindings.
 */
package com.allevan.core.services.manager;

import app.iplocation.flow.IPLocationFlowProvider;
import app.localstorage.LocalStorageResolver;
import bindings.Binding;
import injection.DiHelper;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ServiceManagerFactory extends Lambda implements Function2 {
    public static final ServiceManagerFactory INSTANCE = new ServiceManagerFactory();

    public ServiceManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver componentResolver = (ComponentResolver) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // If no handler is bound, the list stays empty and the manager is still built with it.
        Iterable findAll = componentResolver.findAll(new ServiceKeyMatcher(Reflection.getOrCreateKotlinClass(ServiceHandler.class)));
        ArrayList arrayList = new ArrayList();
        for (Binding binding : (Iterable<Binding>) findAll) {
            // Each handler is fetched with its binding's own qualifier, so two handlers of the
            // same class bound under different qualifiers both end up in the list.
            arrayList.add((ServiceHandler) DiHelper.unwrap(componentResolver.get(binding.key, binding.qualifier, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
        }
        // The three single dependencies use the Unit qualifier, which matches how ServicesModule
        // binds the holder.
        return new ConcreteServiceManager(arrayList, (ServicesConfigurationHolder) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(ServicesConfigurationHolder.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (IPLocationFlowProvider) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(IPLocationFlowProvider.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (LocalStorageResolver) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}

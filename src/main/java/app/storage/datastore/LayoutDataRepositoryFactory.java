/*
 * Builds a DefaultLayoutDataRepository from the LocalStorage tagged "LayoutDataLocalStorage" and a
 * CoroutineScope tagged "singleThreadScope". LayoutDataModule registers INSTANCE as the provider
 * for LayoutDataRepository. Resolving the repository therefore also resolves the storage, and
 * through LayoutDataLocalStorageFactory the singleton container.
 */
package app.storage.datastore;

import java.util.Arrays;

import binding.ParametersHolder;
import resolution.ComponentResolver;
import app.localstorage.LocalStorage;

import layoutdata.DefaultLayoutDataRepository;

import lm.p_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class LayoutDataRepositoryFactory extends Lambda implements p_2 {
    public static final LayoutDataRepositoryFactory INSTANCE = new LayoutDataRepositoryFactory();

    public LayoutDataRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object L(Object receiver, Object argument) {
        ComponentResolver resolver = (ComponentResolver) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Object[] noStorageParameters = new Object[0];
        kotlin.reflect.KClass storageClass = Reflection.getOrCreateKotlinClass(LocalStorage.class);
        Object[] storageParameters = Arrays.copyOf(noStorageParameters, 0);
        // The tag must match the LocalStorage binding in LayoutDataModule.
        LocalStorage storage = (LocalStorage) t7.a_2.B(resolver.resolve(storageClass, "LayoutDataLocalStorage", new ParametersHolder(storageParameters)));
        Object[] noScopeParameters = new Object[0];
        kotlin.reflect.KClass scopeClass = Reflection.getOrCreateKotlinClass(kotlinx.coroutines.CoroutineScope.class);
        Object[] scopeParameters = Arrays.copyOf(noScopeParameters, 0);
        // The scope is looked up by tag, so an untagged CoroutineScope binding does not satisfy
        // this lookup.
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) t7.a_2.B(resolver.resolve(scopeClass, "singleThreadScope", new ParametersHolder(scopeParameters)));
        return new DefaultLayoutDataRepository(storage, scope);
    }
}

/*
 * Builds the container that LayoutDataModule binds as a singleton under
 * "LayoutDataLocalStorageContainer". It first resolves an Android Context. With a Context, it
 * wraps that Context's DataStore from LayoutDataStores and gathers the run configuration content,
 * lazy providers for ContentCatalog and PushTokenStore, the AppReviewSettings and the Json tagged
 * "localStorage" into a DataStoreStorageContainer. Without a Context it returns an
 * InMemoryStorage. The choice is made once for the singleton.
 */
package app.storage.datastore;

import android.content.Context;

import com.allevan.core.content.initialcontent.RunConfiguration;

import java.util.Arrays;

import app.content.coroutines.ContentCatalog;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import app.widgets2.LazyProvider;
import app.localstorage.DataStoreStorageContainer;
import app.localstorage.InMemoryStorage;
import app.notification2.PushTokenStore;

import lm.p_2;
import androidx.datastore.core.DataStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LayoutDataSingletonFactory extends Lambda implements p_2 {
    public static final LayoutDataSingletonFactory INSTANCE = new LayoutDataSingletonFactory();

    public LayoutDataSingletonFactory() {
        super(2);
    }

    @Override
    public final Object L(Object receiver, Object argument) {
        ComponentResolver resolver = (ComponentResolver) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        // The receiver is named for a singleton binding, matching the SINGLETON kind it is
        // registered with.
        Intrinsics.checkNotNullParameter(resolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Object[] noContextParameters = new Object[0];
        kotlin.Unit noTag = Unit.INSTANCE;
        kotlin.reflect.KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
        Object[] contextParameters = Arrays.copyOf(noContextParameters, 0);
        // Unlike the other lookups, the Context is read straight from the result's value field,
        // not passed through t7.a_2.B. A null value here selects the in-memory branch.
        Context context = (Context) resolver.resolve(contextClass, noTag, new ParametersHolder(contextParameters)).value;
        Object container;
        // Without a Context the layout data is only kept in memory.
        if (context != null) {
            // The delegate is read with this Context and the dataStore property metadata at index
            // 0 of LayoutDataStores.$$delegatedProperties.
            DataStore dataStore = (DataStore) LayoutDataStores.dataStoreDelegate.a(context, LayoutDataStores.$$delegatedProperties[0]);
            DataStoreLocalStorage storage = new DataStoreLocalStorage(dataStore);
            Object[] noConfigParameters = new Object[0];
            kotlin.reflect.KClass configClass = Reflection.getOrCreateKotlinClass(RunConfiguration.class);
            Object[] configParameters = Arrays.copyOf(noConfigParameters, 0);
            // Only the content part of the run configuration is kept for the container.
            RunConfiguration.Content content = ((RunConfiguration) t7.a_2.B(resolver.resolve(configClass, noTag, new ParametersHolder(configParameters)))).content;
            Object lazyCompanion = LazyProvider.Companion;
            kotlin.reflect.KClass catalogClass = Reflection.getOrCreateKotlinClass(ContentCatalog.class);
            // Each LazyProvider keeps the class, resolver and tag instead of a resolved instance,
            // so ContentCatalog and PushTokenStore are not resolved while this factory runs.
            LazyProvider<ContentCatalog> catalog = new LazyProvider<>(catalogClass, resolver, noTag);
            kotlin.reflect.KClass pushTokenClass = Reflection.getOrCreateKotlinClass(PushTokenStore.class);
            LazyProvider<PushTokenStore> pushTokens = new LazyProvider<>(pushTokenClass, resolver, noTag);
            Object[] noSettingsParameters = new Object[0];
            kotlin.reflect.KClass settingsClass = Reflection.getOrCreateKotlinClass(nl.AppReviewSettings.class);
            Object[] settingsParameters = Arrays.copyOf(noSettingsParameters, 0);
            nl.AppReviewSettings settings = (nl.AppReviewSettings) t7.a_2.B(resolver.resolve(settingsClass, noTag, new ParametersHolder(settingsParameters)));
            Object[] noJsonParameters = new Object[0];
            kotlin.reflect.KClass jsonClass = Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class);
            Object[] jsonParameters = Arrays.copyOf(noJsonParameters, 0);
            // Uses the Json bound under the "localStorage" tag, not an untagged Json.
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) t7.a_2.B(resolver.resolve(jsonClass, "localStorage", new ParametersHolder(jsonParameters)));
            container = new DataStoreStorageContainer(storage, context, content, catalog, pushTokens, settings, json);
        } else {
            // Needs no dependencies, so none of the lookups above run in this branch.
            container = new InMemoryStorage();
        }
        return container;
    }
}

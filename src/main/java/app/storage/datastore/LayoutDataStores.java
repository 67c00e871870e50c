/*
 * Holds a static delegate that supplies a DataStore for a given Context, and the property metadata
 * that its accessor takes. The static initializer builds the delegate with a coroutine scope on
 * the IO dispatcher under a SupervisorJob. A failing child coroutine therefore does not cancel the
 * scope or its other children.
 */
package app.storage.datastore;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CompletableJob;

import androidx.datastore.preferences.protobuf.t0_2;

import kotlin.reflect.KProperty;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class LayoutDataStores {
    /**
     * Index 0 describes the dataStore property; LayoutDataSingletonFactory passes it to the
     * delegate.
     */
    public static final KProperty[] $$delegatedProperties = {t0_2.b(LayoutDataStores.class, "dataStore",
            "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    // Delegate that lazily creates the DataStore for a Context.
    public static final u2.c_2 dataStoreDelegate;

    static {
        u2.a_2 factory = u2.a_2.v;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        dispatcher.getClass();
        // Combining the dispatcher with the SupervisorJob gives the scope both its threads and its
        // job.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
        dataStoreDelegate = new u2.c_2(factory, scope);
    }
}

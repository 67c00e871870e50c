package app.storage.datastore;

import dm.f_2;

import gp.b0_2;
import gp.l0_2;
import gp.r1_2;

import q1.d_2;

import tm.j_2;

public final class LayoutDataStores {
    /**
     * Property metadata for the delegate. LayoutDataSingletonFactory passes element 0 with each
     * Context.
     */
    public static final j_2[] $$delegatedProperties = {d_2.b(LayoutDataStores.class, "dataStore",
            "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    // Delegate that lazily creates the DataStore for a Context.
    public static final u2.c_2 dataStoreDelegate;

    static {
        u2.a_2 factory = u2.a_2.v;
        mp.b_2 dispatcher = l0_2.b;
        r1_2 job = new r1_2(null);
        // Throws at class initialization if the dispatcher is null, instead of later.
        dispatcher.getClass();
        lp.d_2 scope = b0_2.a(f_2.a_2.a(dispatcher, job));
        // A single delegate built once, in the static initializer, serves every Context.
        dataStoreDelegate = new u2.c_2(factory, scope);
    }
}

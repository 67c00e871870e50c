/*
 * Keeps the inbox's offline notifications in a local-storage sub-scope named "inbox", exposed as
 * one delegated property. A read goes through the delegate to the factory passed first to it,
 * CreateItemFactory. That factory builds an OfflineItemResolver, which decodes stored JSON and
 * falls back to Defaults.NO_VALUE. A write goes through CreateContainerFactory, which builds a
 * StoreItemAction that encodes the set and writes it back. The getter and the setter both look the
 * delegate up again on every call.
 */
package inbox.storage;

import collections.Defaults;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageDelegate;
import app.localstorage.LocalStorageKey;
import app.localstorage.LocalStorageResolver;
import app.localstorage.LocalStorageSubScope;

import lorroren.ui.LorroRenModule;

import com.allevan.lorroren.inbox.Notifications;

import java.util.Set;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import properties.PropertyFactory;

public final class InboxStorage extends LocalStorageSubScope {
    
    /**
     * The single KProperty describing offlineItems; the getter and the setter both use index 0, so
     * any new property must keep that position.
     */
    public static final KProperty[] delegatedProperties = {PropertyFactory.create(InboxStorage.class, "offlineItems",
            "getOfflineItems()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};
        
    public final LocalStorageDelegate offlineItemsDelegate;
        
    {
        // This is built in an instance initializer, so the delegate exists before the constructor
        // body and any accessor runs.
        this.offlineItemsDelegate = new LocalStorageDelegate(new CreateItemFactory(), InboxStorage.CreateContainerFactory.INSTANCE);
    }
    
    public InboxStorage(LorroRenModule module) {
        // The scope name "inbox" is handed to the superclass together with the module.
        super("inbox", module);
    }

    /**
     * The stored notifications; an empty set when nothing is stored.
     */
    public final Set<Notifications.Notification> getOfflineItems() {
        // The cast is unchecked; the value comes from whatever the resolver returns.
        return (Set<Notifications.Notification>) offlineItemsDelegate.provideDelegate(this, delegatedProperties[0]).getValue();
    }

    public final void setOfflineItems(Set<Notifications.Notification> items) {
        offlineItemsDelegate.provideDelegate(this, delegatedProperties[0]).setValue(items);
    }
    
    /**
     * Ignores its receiver and the default, and returns the third argument, which is the value
     * OfflineItemResolver already decoded or fell back to.
     */
    public static final class KeepThirdValueFunction extends Lambda implements Function3 {
        public static final KeepThirdValueFunction INSTANCE = new KeepThirdValueFunction();
        
        public KeepThirdValueFunction() {
            super(3);
        }
        
        @Override
        public final Object invoke(Object $this$create, Object value, Object outcome) {
            // The cast throws if the first argument is not a LocalStorageResolver, and the check
            // throws if it is null.
            Intrinsics.checkNotNullParameter((LocalStorageResolver)$this$create, "<anonymous parameter 0>");
            return outcome;
        }
    }
    
    /**
     * Each InboxStorage builds its own instance of this factory, while the other two factories are
     * shared singletons.
     */
    public static final class CreateItemFactory extends Lambda implements Function2 {
        public CreateItemFactory() {
            super(2);
        }
        
        @Override
        public final Object invoke(Object key, Object $this$createValueFactory) {
            Intrinsics.checkNotNullParameter((LocalStorageKey)key, "key");
            Intrinsics.checkNotNullParameter((LocalStorageContainer)$this$createValueFactory, "container");
            return new OfflineItemResolver((LocalStorageKey)key, (LocalStorageContainer)$this$createValueFactory, InboxStorage.KeepThirdValueFunction.INSTANCE, Defaults.NO_VALUE);
        }
    }
    
    public static final class CreateContainerFactory extends Lambda implements Function2 {
        public static final CreateContainerFactory INSTANCE = new CreateContainerFactory();
        
        public CreateContainerFactory() {
            super(2);
        }
        
        @Override
        public final Object invoke(Object key, Object $this$createValueFactory) {
            Intrinsics.checkNotNullParameter((LocalStorageKey)key, "key");
            Intrinsics.checkNotNullParameter((LocalStorageContainer)$this$createValueFactory, "container");
            // The constructor takes the container first and the key second, which is the reverse
            // of this method's argument order.
            return new StoreItemAction((LocalStorageContainer)$this$createValueFactory, (LocalStorageKey)key);
        }
    }
    
}

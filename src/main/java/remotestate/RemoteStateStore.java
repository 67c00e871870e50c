/*
 * Storage sub-scope named "remoteState" with three persisted properties: messages and dispatches,
 * both lists of RemoteStateEntry, and custom, a CustomRemoteState. Each property comes from a
 * LocalStorageDelegate built from a reader factory and a writer factory. The two list properties
 * read through CustomStateReader with an empty-list default and write through StorageStateWriter
 * as JSON. The custom property uses its own reader and writer types, with a default created once
 * per store.
 */
package remotestate;

import com.allevan.core.remotestate.RemoteStateEntry;
import com.allevan.core.remotestate.models.CustomRemoteState;

import java.util.List;

import kotlin.reflect.KProperty;

import app.localstorage.CoreScope;
import app.localstorage.LocalStorageDelegate;
import app.localstorage.LocalStorageSubScope;
import app.localstorage.LocalStorageValue;

import reflection.PropertyReferences;

public final class RemoteStateStore extends LocalStorageSubScope {
    /**
     * The constructor uses these references by index: 0 for messages, 1 for dispatches, 2 for
     * custom. Reordering them would give properties the wrong names.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            PropertyReferences.create(RemoteStateStore.class, "messages",
                    "getMessages$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0),
            PropertyReferences.create(RemoteStateStore.class, "dispatches",
                    "getDispatches$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0),
            PropertyReferences.create(RemoteStateStore.class, "custom",
                    "getCustom$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};
    public final LocalStorageValue<List<RemoteStateEntry>> messages;
    public final LocalStorageValue<List<RemoteStateEntry>> dispatches;
    public final LocalStorageValue<CustomRemoteState> custom;

    public RemoteStateStore(CoreScope coreScope) {
        // This scope name groups all three property keys under one storage scope.
        super("remoteState", coreScope);
        MessagesPropertyFactory messagesFactory = new MessagesPropertyFactory();
        MessagesContainerFactory messagesContainerFactory = MessagesContainerFactory.INSTANCE;
        messages = new LocalStorageDelegate<List<RemoteStateEntry>>(messagesFactory, messagesContainerFactory).provideDelegate(this, $$delegatedProperties[0]);
        DispatchesPropertyFactory dispatchesFactory = new DispatchesPropertyFactory();
        DispatchesContainerFactory dispatchesContainerFactory = DispatchesContainerFactory.INSTANCE;
        dispatches = new LocalStorageDelegate<List<RemoteStateEntry>>(dispatchesFactory, dispatchesContainerFactory).provideDelegate(this, $$delegatedProperties[1]);
        // The default is built once here and shared by every reader of the custom property in this
        // store.
        CustomRemoteState customRemoteStateContainer = new CustomRemoteState();
        CustomPropertyFactory customFactory = new CustomPropertyFactory(customRemoteStateContainer);
        CustomContainerFactory customContainerFactory = CustomContainerFactory.INSTANCE;
        custom = new LocalStorageDelegate<CustomRemoteState>(customFactory, customContainerFactory).provideDelegate(this, $$delegatedProperties[2]);
    }
}

package remotestate;

import com.allevan.core.remotestate.models.CustomRemoteState;

import kotlin.reflect.KProperty;

import app.localstorage.CoreScope;
import app.localstorage.LocalStorageDelegate;
import app.localstorage.LocalStorageSubScope;

import reflection.PropertyReferences;

/**
 * Local-storage scope "remoteState" holding three properties: messages and dispatches default to
 * an empty list, custom to a new CustomRemoteState.
 */
public final class RemoteStateStore extends LocalStorageSubScope {
    /**
     * Entries follow the order of the messages, dispatches and custom fields; each getter
     * signature must keep matching its property name.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            PropertyReferences.create(RemoteStateStore.class, "messages",
                    "getMessages$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0),
            PropertyReferences.create(RemoteStateStore.class, "dispatches",
                    "getDispatches$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0),
            PropertyReferences.create(RemoteStateStore.class, "custom",
                    "getCustom$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};
    public final LocalStorageDelegate messages;
    public final LocalStorageDelegate dispatches;
    public final LocalStorageDelegate custom;

    public RemoteStateStore(CoreScope coreScope) {
        super("remoteState", coreScope);
        MessagesPropertyFactory messagesFactory = new MessagesPropertyFactory();
        MessagesContainerFactory messagesContainerFactory = MessagesContainerFactory.INSTANCE;
        messages = new LocalStorageDelegate<>(messagesFactory, messagesContainerFactory);
        DispatchesPropertyFactory dispatchesFactory = new DispatchesPropertyFactory();
        DispatchesContainerFactory dispatchesContainerFactory = DispatchesContainerFactory.INSTANCE;
        dispatches = new LocalStorageDelegate<>(dispatchesFactory, dispatchesContainerFactory);
        // Each store gets its own default custom state, created once here and shared by every
        // reader the factory builds.
        CustomRemoteState customRemoteStateContainer = new CustomRemoteState();
        CustomPropertyFactory customFactory = new CustomPropertyFactory(customRemoteStateContainer);
        CustomContainerFactory customContainerFactory = CustomContainerFactory.INSTANCE;
        custom = new LocalStorageDelegate<>(customFactory, customContainerFactory);
    }
}

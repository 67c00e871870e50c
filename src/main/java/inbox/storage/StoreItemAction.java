package inbox.storage;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

import app.support.AppUtils2;

import params.ParametersHolder;

import com.allevan.lorroren.inbox.Notifications;

import kotlin.Unit;

import functions.Function1;

import internal.Lambda;
import internal.Reflection;

import codec.JsonEncoder;

import helpers.DiHelper;

import serializers.SerializerWrapper;

import json.JsonDecoder;

/**
 * Serialises the given notifications and overwrites whatever is stored under the key. It returns
 * Unit.
 */
public final class StoreItemAction extends Lambda implements Function1 {
    
    public final LocalStorageKey key;
        
    public final LocalStorageContainer container;
        
    public StoreItemAction(LocalStorageContainer container, LocalStorageKey key) {
        super(1);
        this.container = container;
        this.key = key;
    }
    
    @Override
    public final Object invoke(Object cachedItems) {
        // The encoder is looked up from the app container on every write, using the "localStorage"
        // qualifier.
        JsonEncoder jsonEncoder = ((JsonEncoder) DiHelper.requireValue(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(JsonDecoder.class), "localStorage", new ParametersHolder(new Object[0]))));
        jsonEncoder.prepare();
        String res = jsonEncoder.encode(new SerializerWrapper(Notifications.Notification.Companion.serializer(), 1), (cachedItems));
        // This replaces the previous value outright and does not merge with it.
        this.container.write(this.key, res);
        return Unit.INSTANCE;
    }
}

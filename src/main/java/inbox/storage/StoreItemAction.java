/*
 * Writes a set of notifications into local storage as JSON under a fixed key. Each call resolves
 * the "localStorage" Json instance, encodes the set, writes the text to the container and returns
 * Unit.
 */
package inbox.storage;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

import app.support.AppUtils2;

import binding.ParametersHolder;

import com.allevan.lorroren.inbox.Notifications;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.StringFormat;

import injection.DiHelper;

import kotlinx.serialization.internal.LinkedHashSetSerializer;

import kotlinx.serialization.json.Json;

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
        // The Json is resolved on every call with the qualifier "localStorage", while
        // OfflineItemResolver resolves it with Unit.
        StringFormat jsonEncoder = ((StringFormat) DiHelper.requireValue(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ParametersHolder(new Object[0]))));
        // The returned module is not used.
        jsonEncoder.getSerializersModule();
        // This is the same set serializer that OfflineItemResolver decodes with, so a value
        // written here reads back in the same iteration order.
        String res = jsonEncoder.encodeToString(new LinkedHashSetSerializer(Notifications.Notification.Companion.serializer()), (cachedItems));
        this.container.write(this.key, res);
        return Unit.INSTANCE;
    }
}

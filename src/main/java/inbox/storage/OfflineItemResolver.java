/*
 * Reads one stored notifications value. The key is read from the container, the JSON is decoded as
 * an ordered set of notifications with the app's Json instance, and the result falls back to the
 * default when nothing is stored. The LocalStorageResolver, the default and the decoded value are
 * then passed to the given three-argument function, and its result is returned. Malformed JSON is
 * logged and the exception is rethrown rather than replaced by the default.
 */
package inbox.storage;

import app.assets.TextBuilder;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import app.localstorage.LocalStorageResolver;

import app.support.AppUtils2;
import app.support.Logger2;

import binding.ParametersHolder;

import com.allevan.lorroren.inbox.Notifications;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;

import serialization.JsonEncodable;

import injection.DiHelper;

import kotlinx.serialization.internal.LinkedHashSetSerializer;

import kotlinx.serialization.json.Json;

public final class OfflineItemResolver extends Lambda implements Function0 {
    
    /**
     * Called last with the resolver, the default and the decoded value; whatever it returns is the
     * result of invoke.
     */
    public final Function3 resolver;
        
    public final LocalStorageKey key;
        
    public final LocalStorageContainer container;
        
    public final Object defaultValue;
            
    public OfflineItemResolver(LocalStorageKey key, LocalStorageContainer container, Function3 resolver, Object defaultValue) {
        super(0);
        this.key = key;
        this.container = container;
        this.resolver = resolver;
        this.defaultValue = defaultValue;
    }
            
    @Override
    public final Object invoke() {
        String str1;
        Object r0;
        String prefix = this.key.getName();
        // "@" is the project-wide key
        if (Intrinsics.areEqual(prefix, "@")) {
            str1 = "project";
        } else {
            str1 = this.key.getName();
        }
        LocalStorageResolver lsr = new LocalStorageResolver(str1, this.container);
        String resRaw = (this.container.read(this.key));
        if (resRaw != null) {
            JsonEncodable.Companion companion = JsonEncodable.Companion;
            // The Json is resolved from the app on every call, with Unit as its qualifier.
            Json jsonDecoder = ((Json) DiHelper.requireValue(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
            try {
                // LinkedHashSetSerializer yields a LinkedHashSet, so the stored order is kept and
                // any duplicate elements collapse into one.
                r0 = jsonDecoder.decodeFromString(new LinkedHashSetSerializer(Notifications.Notification.Companion.serializer()), resRaw);
            } catch (SerializationException e) {
                Logger2.log(AppUtils2.getApp().getLogger(), TextBuilder.build("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
                // The failure goes to the caller instead of falling back to the default.
                throw e;
            }
            // A JSON null decodes to null, and it is replaced by the default just like a missing
            // key.
            if (r0 == null) {
                r0 = this.defaultValue;
            }
        } else {
            r0 = this.defaultValue;
        }
        // Both the default and the decoded value are passed, so the function can choose between
        // them.
        return this.resolver.invoke(lsr, this.defaultValue, r0);
    }
}

/*
 * Supplies readers for the custom property. Each reader gets the key, the container, CustomMerge
 * and the default state captured at construction.
 */
package remotestate;

import com.allevan.core.remotestate.models.CustomRemoteState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

public final class CustomPropertyFactory extends Lambda implements Function2 {
    /**
     * The same default instance is handed to every reader this factory creates.
     */
    public final Object state;

    public CustomPropertyFactory(CustomRemoteState state) {
        super(2);
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        LocalStorageKey key = (LocalStorageKey) first;
        LocalStorageContainer container = (LocalStorageContainer) second;
        return new CustomRemoteStateReader(key, container, CustomMerge.INSTANCE, state);
    }
}

/*
 * Keeps an in-memory queue of entries alongside a storage property. It starts from the property's
 * stored list, and writes a snapshot back only when flushToProperty is called. Changes made
 * between flushes exist only in memory.
 */
package remotestate;

import com.allevan.core.remotestate.RemoteStateEntry;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.collections.CollectionsKt;

import app.localstorage.LocalStorageValue;

/**
 * Batch of {@link RemoteStateEntry}, backed by a local storage property.
 */
public final class RemoteStateQueue extends ConcurrentLinkedQueue<RemoteStateEntry> {
    public final LocalStorageValue<List<RemoteStateEntry>> property;

    public RemoteStateQueue(LocalStorageValue<List<RemoteStateEntry>> property) {
        super();
        this.property = property;
        // Entries persisted earlier are reloaded at construction, so a restarted app resumes with
        // its pending items.
        addAll(property.getValue());
    }

    public final void flushToProperty() {
        // A copied snapshot is stored, so later queue changes do not alter the persisted list.
        List list = CollectionsKt.toList(this);
        property.setValue(list);
    }

    @Override
    public final boolean contains(Object element) {
        // Objects of any other type are rejected with false without searching. Null still goes to
        // the base class, which reports false.
        if (element != null && !(element instanceof RemoteStateEntry)) {
            return false;
        }
        return super.contains(element);
    }

    @Override
    public final boolean remove(Object element) {
        if (element != null && !(element instanceof RemoteStateEntry)) {
            return false;
        }
        return super.remove(element);
    }
}

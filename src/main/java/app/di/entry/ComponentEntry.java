package app.di.entry;

import kotlin.reflect.KClass;

/**
 * Another name of di.binding.BindingEntry, which extends this class. Here the qualifier is called
 * key.
 */
public class ComponentEntry extends cl.Binding {
    public final Object key;

    public ComponentEntry(KClass type, Object qualifier) {
        super(type, qualifier);
        this.key = qualifier;
    }
}

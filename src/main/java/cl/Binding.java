package cl;

import kotlin.reflect.KClass;

/**
 * Another name of di.binding.BindingEntry, which extends this class. Here the qualifier is called
 * name.
 */
public class Binding extends bindings.Binding {
    public final KClass type;
    public final Object name;

    public Binding(KClass type, Object qualifier) {
        super(type, qualifier);
        this.type = type;
        this.name = qualifier;
    }
}

package bindings;

import kotlin.reflect.KClass;

/**
 * Another name of di.binding.BindingEntry (a registered binding's type and qualifier), which
 * extends this class. Here the type is called key.
 */
public class Binding {
    public final KClass key;
    public final Object qualifier;

    public Binding(KClass type, Object qualifier) {
        this.key = type;
        this.qualifier = qualifier;
    }
}

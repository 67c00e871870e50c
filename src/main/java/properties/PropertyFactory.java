package properties;

import kotlin.reflect.KProperty1;

import reflection.PropertyReferences;

/**
 * The name the storage scopes use for {@link PropertyReferences#create}.
 */
public final class PropertyFactory {
    private PropertyFactory() {
    }

    public static KProperty1 create(Class owner, String name, String signature, int flags) {
        return PropertyReferences.create(owner, name, signature, flags);
    }
}

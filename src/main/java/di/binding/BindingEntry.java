package di.binding;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * A registered binding as findBindings reports it: the bound type and its qualifier (tag).
 * Its base classes carry the same two values under the names other callers use.
 */
public final class BindingEntry extends app.di.entry.ComponentEntry {
    public final Object tag;

    public BindingEntry(KClass type, Object qualifier) {
        super(type, qualifier);
        this.tag = qualifier;
    }

    public final KClass getType() {
        return type;
    }

    public final Object getTag() {
        return tag;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BindingEntry)) {
            return false;
        }
        BindingEntry entry = (BindingEntry) other;
        return type.equals(entry.type) && tag.equals(entry.tag);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + tag.hashCode();
    }

    @Override
    public String toString() {
        return "BindingEntry(type=" + JvmClassMappingKt.getJavaClass(type).getName() + ", tag=" + tag + ")";
    }
}

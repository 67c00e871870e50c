package runtime;

/**
 * Joins kotlin.jvm.internal.PropertyReference0 (a property reference read with get()).
 */
public abstract class ValueReference extends kotlin.jvm.internal.PropertyReference0 {
    public ValueReference() {
        super();
    }
}

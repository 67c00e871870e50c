package runtime;

/**
 * Joins kotlin.jvm.internal.Reflection; the members are those of mm.Reflection.
 */
public final class Reflection extends mm.Reflection {
    private Reflection() {
    }
}

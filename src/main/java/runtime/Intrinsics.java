package runtime;

/**
 * Joins kotlin.jvm.internal.Intrinsics; the members are those of mm.Intrinsics.
 */
public final class Intrinsics extends mm.Intrinsics {
    private Intrinsics() {
    }
}

package mm;

/**
 * Joins kotlin.jvm.internal.Intrinsics under its short name; the members are those of
 * mm.Intrinsics.
 */
public final class l_2 extends Intrinsics {
    private l_2() {
    }
}

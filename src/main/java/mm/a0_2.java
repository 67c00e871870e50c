package mm;

/**
 * Joins kotlin.jvm.internal.Reflection under its short name; the members are those of
 * mm.Reflection.
 */
public final class a0_2 extends Reflection {
    private a0_2() {
    }
}

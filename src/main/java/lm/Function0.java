package lm;

/**
 * Joins kotlin.jvm.functions.Function0; b is its invoke. Implementors override either b or
 * invoke (callers of this name do both), and each hands on to the other.
 */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
    default R b() {
        return invoke();
    }

    @Override
    default R invoke() {
        return b();
    }
}

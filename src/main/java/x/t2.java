package x;

import androidx.compose.runtime.RememberObserver;

/**
 * Joins Compose's RememberObserver under the names the Java painters implement: a when remembered,
 * b when abandoned, c when forgotten.
 */
public interface t2 extends RememberObserver {
    void a();

    void b();

    void c();

    @Override
    default void onRemembered() {
        a();
    }

    @Override
    default void onAbandoned() {
        b();
    }

    @Override
    default void onForgotten() {
        c();
    }
}

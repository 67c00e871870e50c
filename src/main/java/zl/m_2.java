package zl;

import kotlin.jvm.functions.Function0;

import stdlib.LazyValue;

/**
 * kotlin's synchronized lazy under its short name: {@link LazyValue}.
 */
public final class m_2<T> extends LazyValue<T> {
    public m_2(Function0<? extends T> initializer) {
        super(initializer);
    }
}

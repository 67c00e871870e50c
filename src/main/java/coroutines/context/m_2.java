package coroutines.context;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Joins kotlinx.coroutines.internal.MainDispatcherLoader: a is its dispatcher (Dispatchers.Main).
 */
public final class m_2 {
    public static final MainCoroutineDispatcher a = MainDispatcherLoader.dispatcher;

    private m_2() {
    }
}

package gp;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Joins kotlinx.coroutines.Dispatchers: a is Default, b is IO.
 */
public final class l0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private l0_2() {
    }
}

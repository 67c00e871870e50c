/*
 * Exposes the library's Default and IO dispatchers as static fields, each read once when this
 * class is initialized.
 */
package gp;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Joins kotlinx.coroutines.Dispatchers: b is IO.
 */
public final class Dispatchers {
    public static final CoroutineDispatcher Default = kotlinx.coroutines.Dispatchers.getDefault();
    public static final CoroutineDispatcher b = kotlinx.coroutines.Dispatchers.getIO();

    private Dispatchers() {
    }
}

/*
 * Creates a Handler bound to the main Looper; DrawableUtils uses it to build its shared handler on
 * first access, so drawable frames are posted to the main thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda implements Function0 {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    public MainHandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}

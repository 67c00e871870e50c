/*
 * Creates Handlers whose messages are marked asynchronous, choosing the mechanism by API level
 * through reflection. Initialization builds one such handler for the main looper.
 */
package mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.Method

public object MainThreadHandler {
    public const val ZERO: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread dispatcher once; any failure is swallowed.
        runCatching { HandlerContext(createMainHandler(Looper.getMainLooper())) }.getOrNull()
    }

    /**
     * On API 28 and above it calls Handler.createAsync reflectively. Reflection errors here are
     * not caught in this method and reach the caller.
     */
    public fun createMainHandler(looper: Looper): Handler = run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsync: Method =
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java,
                )
            createAsync.invoke(null, looper) as Handler
        } else {
            // Below API 28 it tries the hidden constructor with async set to true.
            try {
                val constructor: Constructor<Handler> =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java,
                    )
                constructor.newInstance(looper, /* callback = */ null, /* async = */ true)
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(looper)
            }
        }
    }
}

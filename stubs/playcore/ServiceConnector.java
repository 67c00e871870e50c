package playcore;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.CompletionSource;

/**
 * Stand-in for Play Core's connection to the Play Store's service, which no registry serves. There
 * is no service to bind: work posted to its handler runs on its own thread. lock guards
 * pendingSources (the requests still open) and bindCount (requests made).
 */
public class ServiceConnector {
    public final Object lock = new Object();
    public final Set<CompletionSource<?>> pendingSources = new HashSet<>();
    public final AtomicInteger bindCount = new AtomicInteger();
    public final PlayCoreLogger logger;
    private Handler handler;

    public ServiceConnector(PlayCoreLogger logger) {
        this.logger = logger;
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("PlayCore", 10);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}

package registry;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * App-wide registries; requests hands out the request codes of navigations started from an
 * activity, each code once.
 */
public final class Registry {
    public static final Registry instance = new Registry();

    public final RequestCodes requests = new RequestCodes();

    private Registry() {
    }

    public static final class RequestCodes {
        private final AtomicInteger last = new AtomicInteger();

        public int next() {
            return last.incrementAndGet();
        }
    }
}

package hl;

import java.util.ArrayList;
import java.util.List;

/**
 * The log sinks the app's logger writes to. Changes to the list are synchronized on it.
 */
public final class Registry {
    public final List<Plugin> plugins = new ArrayList<>();

    /**
     * A copy of the current sinks, taken under the list's lock.
     */
    public final List<Plugin> snapshot() {
        synchronized (plugins) {
            return new ArrayList<>(plugins);
        }
    }
}

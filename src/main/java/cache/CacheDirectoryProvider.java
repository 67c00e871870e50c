package cache;

import java.io.File;

/**
 * Gives the directory kept for one content or cache key (created if missing).
 */
public interface CacheDirectoryProvider {
    File directoryFor(String id);
}

package app.storage;

import cache.CacheDirectoryProvider;

/**
 * The app's storage manager: the directories kept per content or cache key. The assets storage
 * resolves it and uses it as its CacheDirectoryProvider.
 */
public interface StorageManager extends CacheDirectoryProvider {
}

/*
 * Declares four lookups, by timestamp, key, item list or name, each returning a kotlinx Flow.
 */
package api;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface RequestApi {
    public Flow forTimestamp(long timestamp);

    public Flow forKey(String key);

    public Flow forItems(List items);

    public Flow forName(String name);
}

/*
 * Exposes the Instant associated with an implementing object.
 */
package app.content.coroutines;

import java.time.Instant;

public interface Timestamped {

    Instant getTimestamp();
}

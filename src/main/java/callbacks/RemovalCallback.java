package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the geofences have been removed; invoked with no arguments, and only on success.
 */
public interface RemovalCallback extends Function0<Unit> {
}

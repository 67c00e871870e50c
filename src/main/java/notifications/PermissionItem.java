package notifications;

import kotlinx.coroutines.flow.StateFlow;

/**
 * One permission as a list entry: the shared permissions state and the source that reads and
 * requests it.
 */
public final class PermissionItem {
    public final StateFlow<?> state;
    public final NotificationPermissionSource source;

    public PermissionItem(StateFlow<?> state, NotificationPermissionSource source) {
        this.state = state;
        this.source = source;
    }
}

package inbox;

import app.inbox.NotificationsRepository;

/**
 * The inbox's notifications source, as the inbox module binds it: the notifications served at an
 * inbox address (see NotificationsRepository).
 */
public interface InboxNotificationsRepository extends NotificationsRepository {
}

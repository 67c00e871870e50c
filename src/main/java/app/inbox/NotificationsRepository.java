/*
 * Declares a stream of notifications observed for a given id.
 */
package app.inbox;

import com.allevan.lorroren.inbox.Notifications;

import kotlinx.coroutines.flow.Flow;

public interface NotificationsRepository {
    Flow<Notifications> observeNotifications(String id);
}

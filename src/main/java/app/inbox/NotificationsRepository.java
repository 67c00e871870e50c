package app.inbox;

import com.allevan.lorroren.inbox.Notifications;

import flow.h_2;

public interface NotificationsRepository {
    /**
     * Observes the notifications for the given id.
     */
    h_2<Notifications> observeNotifications(String id);
}

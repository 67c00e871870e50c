/*
 * Orders notifications by their date text, parsed with the view model's formatter and moved to one
 * zone. The newest come first.
 */
package app.inbox;

import com.allevan.lorroren.inbox.Notifications;
import com.allevan.lorroren.inbox.InboxViewModel;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class NotificationDateComparator<T> implements Comparator {
    public final InboxViewModel notificationConfig;
    public final ZoneId zoneId;

    public NotificationDateComparator(InboxViewModel notificationConfig, ZoneId zoneId) {
        this.notificationConfig = notificationConfig;
        this.zoneId = zoneId;
    }

    /**
     * Each call parses both dates again, and unparseable text makes parse throw. Because rhs is
     * compared against lhs, the order is reversed: with lhs at 10:00 and rhs at 12:00 the result
     * is positive, so lhs sorts after rhs.
     */
    @Override
    public final int compare(Object lhs, Object rhs) {
        String rhsDate = ((Notifications.Notification) rhs).date;
        InboxViewModel notificationConfig = this.notificationConfig;
        ZonedDateTime rhsTime = ZonedDateTime.parse(rhsDate, notificationConfig.formatter);
        ZoneId zoneId = this.zoneId;
        return ComparisonsKt.compareValues(rhsTime.withZoneSameInstant(zoneId),
                ZonedDateTime.parse(((Notifications.Notification) lhs).date, notificationConfig.formatter)
                        .withZoneSameInstant(zoneId));
    }
}

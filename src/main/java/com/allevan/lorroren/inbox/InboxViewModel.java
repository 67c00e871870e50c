/*
 * View model for the inbox screen that holds a notifications repository, local storage, a
 * timestamp formatter and a UI state stream. UiState has three cases: Loading and Success are
 * singletons, and Error carries a throwable. groupNotificationsByDay reads the offline
 * notifications, sorts them with NotificationDateComparator, and buckets them by calendar day in a
 * zone the caller chooses.
 */
package com.allevan.lorroren.inbox;

import androidx.lifecycle.ViewModel;

import inbox.InboxNotificationsRepository;
import app.inbox.NotificationDateComparator;

import inbox.storage.InboxStorage;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.localstorage.LocalStorage;

import lorroren.ui.LorroRenModule;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class InboxViewModel extends ViewModel {
    public final InboxNotificationsRepository repository;
    public final LocalStorage localStorage;
    /**
     * The XXX part of the pattern parses an ISO offset such as +02:00 or Z, so each stored date
     * must carry one.
     */
    public final DateTimeFormatter formatter;
    /**
     * A replay of one with DROP_OLDEST means a late collector receives only the latest state and
     * an emit never suspends, because the older value is discarded.
     */
    public final MutableSharedFlow<UiState> stateFlow;
    /**
     * The same object as stateFlow, not a separate stream.
     */
    public final MutableSharedFlow<UiState> uiState;

    public abstract static class UiState {

        public static final class Error extends UiState {
            public final Throwable throwable;

            public Error(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Error)) {
                    return false;
                }
                Error error = (Error) obj;
                // Throwable does not override equals, so two Error states are equal only when they
                // wrap the same exception object.
                if (!Intrinsics.areEqual(this.throwable, error.throwable)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.throwable.hashCode();
            }

            @Override
            public final String toString() {
                return "Error(throwable=" + this.throwable + ")";
            }
        }

        public static final class Loading extends UiState {
            public static final Loading INSTANCE = new Loading();
        }

        public static final class Success extends UiState {
            public static final Success INSTANCE = new Success();
        }
    }

    public InboxViewModel(InboxNotificationsRepository inboxNotificationsRepository, LocalStorage localStorage) {
        Intrinsics.checkNotNullParameter(inboxNotificationsRepository, "inboxNotificationsRepository");
        Intrinsics.checkNotNullParameter(localStorage, "localStorage");
        this.repository = inboxNotificationsRepository;
        this.localStorage = localStorage;
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
        Intrinsics.checkNotNullExpressionValue(formatter, "ofPattern(...)");
        this.formatter = formatter;
        this.stateFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        this.uiState = this.stateFlow;
    }

    // Sorts the stored notifications and groups them by their day in the given time zone.
    public final LinkedHashMap groupNotificationsByDay(ZoneId timezone) {
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        // Storage is rebuilt from the project scope on each call, so the items reflect what is
        // stored at call time.
        InboxStorage inboxStorage = new InboxStorage(new LorroRenModule(this.localStorage.projectScope));
        // Sorting comes before grouping. The map keeps insertion order, so days appear in the
        // order of their first notification and each day's list stays sorted.
        Iterable iterable = (Iterable) CollectionsKt.sortedWith((Iterable) inboxStorage.getOfflineItems(), new NotificationDateComparator<>(this, timezone));
        LinkedHashMap map = new LinkedHashMap<>();
        for (Object notification : iterable) {
            // Converting to the target zone before truncating picks the local calendar day: 23:30
            // at offset Z, seen from a zone at +01:00, becomes 00:30 and lands under the next
            // day's midnight. A date that fails to parse throws DateTimeParseException and aborts
            // the whole grouping.
            ZonedDateTime day = ZonedDateTime.parse(((Notifications.Notification) notification).date, this.formatter)
                    .withZoneSameInstant(timezone).truncatedTo(ChronoUnit.DAYS);
            Object group = map.get(day);
            if (group == null) {
                group = new ArrayList<>();
                map.put(day, group);
            }
            ((List) group).add(notification);
        }
        // An empty store yields an empty map.
        return map;
    }
}

/*
 * Analytics event that reports the notification permission state: the tracker given to addProvider
 * receives one permission/notifications event whose item-name parameter is a text label for the
 * status held since construction.
 */
package app.analytics.events;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.event.ItemEventParameters;

import analytics.firebase.AnalyticsTracker;

import app.support.y_2;

import permissions.AuthorizationStatus;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationPermissionEvent implements analytics.event.EventProviderRegistry {

    public final AuthorizationStatus authorizationStatus;

    public NotificationPermissionEvent(AuthorizationStatus authorizationStatus) {
        Intrinsics.checkNotNullParameter(authorizationStatus, "authorizationStatus");
        this.authorizationStatus = authorizationStatus;
    }

    @Override
    public final void addProvider(AnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(analyticsTracker, "provider");
        // Only Authorized and NotDetermined get their own labels; every other status, whatever it
        // is, is logged as denied.
        String str = Intrinsics.areEqual(this.authorizationStatus, AuthorizationStatus.Authorized.INSTANCE) ? "authorized" : Intrinsics.areEqual(this.authorizationStatus, AuthorizationStatus.NotDetermined.INSTANCE) ? "Not determined" : "denied";
        EventName.Companion companion = EventName.Companion;
        Intrinsics.checkNotNullParameter(companion, "<this>");
        EventName eventName = new EventName("permission/notifications");
        EventParameter itemNameKey = ItemEventParameters.itemName(EventParameter.Companion);
        // The single item-name pair is passed to y_2.w, and its result is used as the event's
        // parameters.
        analyticsTracker.logEvent(eventName, y_2.w(new Pair<>(itemNameKey, str)));
    }
}

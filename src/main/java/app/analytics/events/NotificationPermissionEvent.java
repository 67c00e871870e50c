package app.analytics.events;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.event.ItemEventParameters;

import analytics.firebase.AnalyticsTracker;

import app.support.y_2;

import mm.l_2;

import permissions.AuthorizationStatus;

import kotlin.Pair;

public final class NotificationPermissionEvent implements analytics.event.EventProviderRegistry {

    public final AuthorizationStatus authorizationStatus;

    public NotificationPermissionEvent(AuthorizationStatus authorizationStatus) {
        l_2.e(authorizationStatus, "authorizationStatus");
        this.authorizationStatus = authorizationStatus;
    }

    @Override
    public final void addProvider(AnalyticsTracker analyticsTracker) {
        l_2.e(analyticsTracker, "provider");
        String str = l_2.a(this.authorizationStatus, AuthorizationStatus.Authorized.INSTANCE) ? "authorized" : l_2.a(this.authorizationStatus, AuthorizationStatus.NotDetermined.INSTANCE) ? "Not determined" : "denied";
        EventName.Companion companion = EventName.Companion;
        l_2.e(companion, "<this>");
        EventName eventName = new EventName("permission/notifications");
        // Only the item-name parameter is sent; the status object itself is never logged.
        EventParameter itemNameKey = ItemEventParameters.itemName(EventParameter.Companion);
        analyticsTracker.logEvent(eventName, y_2.w(new Pair<>(itemNameKey, str)));
    }
}

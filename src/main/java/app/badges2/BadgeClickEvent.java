/*
 * Value object that records a click on one badge. When handed an analytics tracker, it logs the
 * click as the event "badges/badge_click", with the badge id as the item-id parameter. Equality,
 * hashing and the string form all depend on the badge id alone, so two instances for the same
 * badge compare equal and hash alike.
 */
package app.badges2;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.event.EventProviderRegistry;
import analytics.event.ItemEventParameters;

import analytics.firebase.AnalyticsTracker;

import androidx.activity.TextBuilders;

import app.support.AppUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeClickEvent implements EventProviderRegistry {
    public final String badgeId;

    public BadgeClickEvent(String str) {
        // A null badge id is rejected here rather than surfacing later in hashCode, which calls
        // badgeId.hashCode() without a check.
        Intrinsics.checkNotNullParameter(str, "badgeId");
        this.badgeId = str;
    }

    @Override // analytics.event.EventProviderRegistry
    public final void addProvider(AnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(analyticsTracker, "provider");
        EventName eventName = new EventName("badges/badge_click");
        EventParameter itemId = ItemEventParameters.itemId(EventParameter.Companion);
        // The parameter map holds a single entry, item id to badge id, so the tracker receives
        // nothing else for this event.
        analyticsTracker.logEvent(eventName, AppUtils.mapOf(new Pair<>(itemId, this.badgeId)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadgeClickEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.badgeId, ((BadgeClickEvent) obj).badgeId);
    }

    @Override
    public final int hashCode() {
        return this.badgeId.hashCode();
    }

    @Override
    public final String toString() {
        // For a badge id of "b7" this yields "BadgeClick(badgeId=b7)".
        return TextBuilders.concat(new StringBuilder("BadgeClick(badgeId="), this.badgeId, ")");
    }
}

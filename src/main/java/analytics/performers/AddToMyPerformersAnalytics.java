/*
 * Turns a user adding a performer into an analytics event. The screen name, item id and item name
 * are given to the constructor and kept as final fields. addProvider turns them into a parameter
 * map and logs it on the tracker it is given, under a fixed event name. equals, hashCode and
 * toString all use the same three fields, so two events with equal values count as equal.
 */
package analytics.performers;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.event.EventProviderRegistry;
import analytics.event.ItemEventParameters;
import analytics.firebase.AnalyticsTracker;

import androidx.activity.TextBuilders;
import androidx.appcompat.widget.HashCombiner;

import collections.Maps;

import kotlin.Pair;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import mirazo.ScreenViewKeys;

/**
 * Event fired when the user adds a performer to "my performers".
 */
public final class AddToMyPerformersAnalytics implements EventProviderRegistry {
    
    /**
     * Sent as the screen-name parameter; it is also the first field compared in equals.
     */
    public final String screenName;
        
    public final String itemId;
        
    public final String itemName;
            
    /**
     * Each argument goes through checkNotNullParameter, which throws on null, so all three fields
     * are non-null afterwards and hashCode can call hashCode on them directly.
     */
    public AddToMyPerformersAnalytics(String screenName, String itemId, String itemName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.screenName = screenName;
        this.itemId = itemId;
        this.itemName = itemName;
    }
    
    @Override
    public final void addProvider(AnalyticsTracker provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // There are three pairs, each keyed by an EventParameter taken from the companion helpers,
        // with the field value as the parameter value.
        Pair[] pairs = {new Pair<EventParameter,Object>(ScreenViewKeys.screenNameKeyOf(EventParameter.Companion), this.screenName), new Pair<EventParameter,Object>(ItemEventParameters.itemId(EventParameter.Companion), this.itemId), new Pair<EventParameter,Object>(ItemEventParameters.itemName(EventParameter.Companion), this.itemName)};
        Map arguments = Maps.mapOf(pairs);
        // This only null-checks the EventName companion; the event name itself is the literal on
        // the next line.
        Intrinsics.checkNotNullParameter(EventName.Companion, "<this>");
        // The name "my_performers/add" is the only thing that tells this event apart from
        // RemoveFromMyPerformersAnalytics, which logs the same parameters.
        provider.logEvent(new EventName("my_performers/add"), arguments);
    }
        
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so instanceof accepts only this exact type.
        if (!(other instanceof AddToMyPerformersAnalytics)) return false;
        String lOtherval = ((AddToMyPerformersAnalytics)other).screenName;
        if (!Intrinsics.areEqual(this.screenName, lOtherval)) return false;
        if (!Intrinsics.areEqual(this.itemId, ((AddToMyPerformersAnalytics)other).itemId)) return false;
        if (!Intrinsics.areEqual(this.itemName, ((AddToMyPerformersAnalytics)other).itemName)) return false;
        return true;
    }
        
    @Override
    public final int hashCode() {
        // The screenName hash times 31 is combined with itemId through HashCombiner, and then the
        // itemName hash is added.
        return ((HashCombiner.combine(this.itemId, this.screenName.hashCode() * 31, 31)) + this.itemName.hashCode());
    }
        
    @Override
    public final String toString() {
        // The builder is given the text up to "itemName="; finish receives it along with the item
        // name and the closing parenthesis.
        return TextBuilders.finish(new StringBuilder("AddToMyPerformersAnalytics(screenName=").append(this.screenName).append(", itemId=").append(this.itemId).append(", itemName="), this.itemName, ")");
    }
}

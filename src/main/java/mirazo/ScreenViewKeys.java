/*
 * Defines the analytics names used for screen tracking: the "screen_view" event and the
 * "screen_name" and "screen_class" parameters. Each name is built by a provider lambda whose
 * invoke creates a new EventName or EventParameter, and each provider is held in a static m_2
 * field that callers read through getValue. screenName, getScreenName and screenNameKeyOf all
 * return the same screen-name key. Their companion argument is only checked for null, so callers
 * can write the lookup against EventParameter's companion.
 */
package mirazo;

import analytics.event.EventName;
import analytics.event.EventParameter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zl.m_2;

public final class ScreenViewKeys {

    public static final m_2 screenClassKey;
    public static final m_2 screenNameKey;
    public static final m_2 screenViewKey;

    static {
        // Each provider's INSTANCE is ready here because its nested class is initialized when it
        // is first used.
        ScreenViewKeyProvider screenViewKeyProvider = ScreenViewKeyProvider.INSTANCE;
        screenViewKey = new m_2(screenViewKeyProvider);
        ScreenNameKeyProvider screenNameKeyProvider = ScreenNameKeyProvider.INSTANCE;
        screenNameKey = new m_2(screenNameKeyProvider);
        ScreenClassKeyProvider screenClassKeyProvider = ScreenClassKeyProvider.INSTANCE;
        screenClassKey = new m_2(screenClassKeyProvider);
    }

    /** The "screen_name" parameter. */
    public static final EventParameter screenName(EventParameter.Companion companion) {
        return screenNameKeyOf(companion);
    }

    public static final class ScreenClassKeyProvider extends Lambda implements Function0 {
        public static final ScreenClassKeyProvider INSTANCE = new ScreenClassKeyProvider();

        public ScreenClassKeyProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return new EventParameter("screen_class");
        }
    }

    public static final class ScreenNameKeyProvider extends Lambda implements Function0 {
        public static final ScreenNameKeyProvider INSTANCE = new ScreenNameKeyProvider();

        public ScreenNameKeyProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return new EventParameter("screen_name");
        }
    }

    public static final class ScreenViewKeyProvider extends Lambda implements Function0 {
        public static final ScreenViewKeyProvider INSTANCE = new ScreenViewKeyProvider();

        public ScreenViewKeyProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return new EventName("screen_view");
        }
    }

    /**
     * Throws if companion is null, even though its value is not otherwise used.
     */
    public static final EventParameter screenNameKeyOf(EventParameter.Companion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return (EventParameter) screenNameKey.getValue();
    }

    /** screenNameKeyOf, under the name the schedule's date picker event uses. */
    public static final EventParameter getScreenName(EventParameter.Companion companion) {
        return screenNameKeyOf(companion);
    }
}

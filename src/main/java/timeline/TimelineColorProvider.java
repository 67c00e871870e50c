/*
 * Stateless singleton function returning the whole current theme configuration, looked up on every
 * call rather than captured once.
 */
package timeline;

import lm.Function0;

import kotlin.jvm.internal.Lambda;

import theming.Theming;

public final class TimelineColorProvider extends Lambda implements Function0 {
    public static final TimelineColorProvider INSTANCE = new TimelineColorProvider();

    public TimelineColorProvider() {
        super(0);
    }

    @Override
    public final Object b() {
        return Theming.current.config;
    }
}

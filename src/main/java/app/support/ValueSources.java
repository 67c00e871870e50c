package app.support;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Every measurement flag source. The sources read this list before their value, so the whole
 * group is loaded together.
 */
public final class ValueSources {
    public static final List<ValueSource> all = Collections.unmodifiableList(Arrays.asList(
            ValueSourceFirst.instance,
            ValueSourceSecond.instance));

    private ValueSources() {
    }
}

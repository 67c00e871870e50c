/*
 * Zero-argument lambda shared through INSTANCE whose b() builds a new EventParameter for the tab
 * bar's current-tab key on every call; CurrentTabKeyHolder passes INSTANCE to m_2.
 */
package app.analytics.events;

import analytics.event.EventParameter;

import kotlin.jvm.internal.Lambda;

public final class CurrentTabKeyFactory extends Lambda implements lm.a_2 {
    public static final CurrentTabKeyFactory INSTANCE = new CurrentTabKeyFactory();

    public CurrentTabKeyFactory() {
        super(0);
    }

    @Override
    public final Object b() {
        return new EventParameter("LorroRen_TabBar_currentTab ");
    }
}

package app.analytics.events;

import analytics.event.EventParameter;

import mm.n_2;

public final class CurrentTabKeyFactory extends n_2 implements lm.a_2 {
    public static final CurrentTabKeyFactory INSTANCE = new CurrentTabKeyFactory();

    public CurrentTabKeyFactory() {
        super(0);
    }

    @Override
    public final Object b() {
        // The key keeps a trailing space, so lookups by this name must match it exactly.
        return new EventParameter("LorroRen_TabBar_currentTab ");
    }
}

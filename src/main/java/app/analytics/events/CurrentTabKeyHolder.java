package app.analytics.events;

import zl.m_2;

public final class CurrentTabKeyHolder {

    // Created lazily from CurrentTabKeyFactory on first use.
    public static final m_2 currentTabKey;

    static {
        CurrentTabKeyFactory currentTabKeyFactory = CurrentTabKeyFactory.INSTANCE;
        // Wraps the shared factory singleton; this holder never builds the parameter itself.
        currentTabKey = new m_2<>(currentTabKeyFactory);
    }
}

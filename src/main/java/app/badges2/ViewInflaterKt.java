package app.badges2;

import kotlin.reflect.KProperty;

/**
 * The delegated properties of the badges screen's view helpers (none are delegated).
 */
public final class ViewInflaterKt {
    public static final KProperty<Object>[] PROPERTIES = new KProperty[0];

    private ViewInflaterKt() {
    }
}

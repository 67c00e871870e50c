package app.support;

import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers reached through this class: logging a failure to the app's logger, and
 * androidx.viewbinding.ViewBindings.findChildViewById for the generated view bindings.
 */
public final class EmptySerializers {
    private EmptySerializers() {
    }

    /** Logs a failure at error level, with the throwable's message as the text. */
    public static void logError(Logger2 logger, Throwable error) {
        logger.logError(String.valueOf(error.getMessage()), error);
    }

    /** Like androidx.viewbinding.ViewBindings.findChildViewById: looks only below the direct children. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The text of the localization key (the key itself when it has none). */
    public static String resolveText(app.localization.StringResolver resolver, String key) {
        return resolver.resolveOrKey(key);
    }
}

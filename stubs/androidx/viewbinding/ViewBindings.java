// Stands in for the unserved androidx viewbinding library (androidx.viewbinding:viewbinding).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Looks up a view of a bound layout by id below the layout's root, the root itself left out. */
public final class ViewBindings {
    private ViewBindings() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}

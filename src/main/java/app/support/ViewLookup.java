package app.support;

import android.view.View;

/**
 * Looks a view up by id under a root (see EmptySerializers.findChildViewById).
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static View findChildView(View rootView, int id) {
        return EmptySerializers.findChildViewById(rootView, id);
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a root with a LinearLayout container. Both come from the caller, and the container may be
 * the root itself.
 */
public final class ContainerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout container;

    public ContainerBinding(
            @NonNull View rootView,
            @NonNull LinearLayout container
    ) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and one image view. Both come from the caller and are stored
 * without checks.
 */
public final class ImageOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    public ImageOverlayBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

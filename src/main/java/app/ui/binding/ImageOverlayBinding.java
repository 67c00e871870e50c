package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.leap.punkrockbowling.R;

public final class ImageOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * The same view as rootView.
     */
    @NonNull
    public final ConstraintLayout root;

    public ImageOverlayBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.root = rootView;
    }

    @NonNull
    public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent shape the layout params while keeping the layout's root
        // as the returned view. Adding happens separately when attachToParent is true, and that
        // requires a non-null parent.
        View view = inflater.inflate(R.layout.image_overlay, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        ConstraintLayout rootView = (ConstraintLayout) view;
        ImageView imageView = rootView.findViewById(R.id.imageView);
        if (imageView == null) {
            // The message uses the literal text imageView, not the resolved resource name.
            throw new NullPointerException("Missing required view with ID: imageView");
        }
        return new ImageOverlayBinding(rootView, imageView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds a ConstraintLayout root with a floating action button and an image view. Everything is
 * caller-supplied and stored without lookup or validation.
 */
public final class FabImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final AppCompatImageView imageView;

    public FabImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton fab,
            @NonNull AppCompatImageView imageView
    ) {
        this.rootView = rootView;
        this.fab = fab;
        this.imageView = imageView;
    }
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leap.punkrockbowling.R;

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

    /** The ad's image, under the name AdOnboardingFragment reads. */
    @NonNull
    public AppCompatImageView getIvAdOnboarding() {
        return imageView;
    }

    /** The close button, under the name AdOnboardingFragment reads. */
    @NonNull
    public FloatingActionButton getFabCloseAdOnboarding() {
        return fab;
    }

    /** The onboarding ad page (onboarding_ad_fragment). */
    @NonNull
    public static FabImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is attached
        // nowhere, so the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent, when given, to build the root's
        // layout params, and returns the layout's own root for bind. Attaching is left to the next
        // step.
        View root = inflater.inflate(R.layout.onboarding_ad_fragment, parent, false);
        // Passing true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FabImageBinding bind(@NonNull View root) {
        FloatingActionButton fab = root.findViewById(R.id.fabCloseAdOnboarding);
        AppCompatImageView imageView = root.findViewById(R.id.ivAdOnboarding);
        // Either missing view gives the same message, which names the layout.
        if (fab == null || imageView == null) {
            throw new NullPointerException("Missing required view in onboarding_ad_fragment");
        }
        return new FabImageBinding((ConstraintLayout) root, fab, imageView);
    }
}

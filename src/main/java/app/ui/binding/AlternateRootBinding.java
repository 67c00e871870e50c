/*
 * Holds a root view and two text views for a layout that comes in variants, and returns the root
 * through getRoot according to the variant fixed at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AlternateRootBinding implements ViewBinding {

    // Layout variant; decides how the root view is returned
    public final int variant;

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final AppCompatTextView titleTextView;

    public AlternateRootBinding(
            @NonNull View rootView,
            @NonNull TextView textView,
            @NonNull AppCompatTextView titleTextView,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.textView = textView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Variant 0 hands back rootView without a cast. Any other value, for example 1, casts it
        // to ConstraintLayout, which throws ClassCastException if the root is another type.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root with a label and a progress bar. The root keeps its
 * ConstraintLayout type for callers needing layout-specific APIs.
 */
public final class ProgressContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final ProgressBar progressBar;

    public ProgressContentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView label,
            @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.label = label;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

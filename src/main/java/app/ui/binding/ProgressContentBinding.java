package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.leap.punkrockbowling.R;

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

    /** The label, under the name ProjectSwitchingFragment reads. */
    @NonNull
    public TextView getProjectSwitchingLabelView() {
        return label;
    }

    /** The progress bar, under the name ProjectSwitchingFragment reads. */
    @NonNull
    public ProgressBar getProjectSwitchingProgressBar() {
        return progressBar;
    }

    /** The loading screen of a project switch (fragment_project_switching). */
    @NonNull
    public static ProgressContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's root, which bind needs.
        // Attaching is done below with addView.
        View root = inflater.inflate(R.layout.fragment_project_switching, parent, false);
        // Passing true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressContentBinding bind(@NonNull View root) {
        TextView label = root.findViewById(R.id.projectSwitchingLabelView);
        ProgressBar progressBar = root.findViewById(R.id.projectSwitchingProgressBar);
        // One check covers both views, so the message names the layout only.
        if (label == null || progressBar == null) {
            throw new NullPointerException("Missing required view in fragment_project_switching");
        }
        // Throws ClassCastException unless the layout's root is a ConstraintLayout.
        return new ProgressContentBinding((ConstraintLayout) root, label, progressBar);
    }
}

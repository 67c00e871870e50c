package com.allevan.lorroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leap.punkrockbowling.R;

/**
 * View binding of layout/fragment_project_switching (the loading screen of a project switch).
 */
public final class FragmentProjectSwitchingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView projectSwitchingLabelView;
    public final ProgressBar projectSwitchingProgressBar;

    private FragmentProjectSwitchingBinding(LinearLayout rootView, TextView projectSwitchingLabelView, ProgressBar projectSwitchingProgressBar) {
        this.rootView = rootView;
        this.projectSwitchingLabelView = projectSwitchingLabelView;
        this.projectSwitchingProgressBar = projectSwitchingProgressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentProjectSwitchingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProjectSwitchingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_project_switching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProjectSwitchingBinding bind(View rootView) {
        TextView projectSwitchingLabelView = ViewBindings.findChildViewById(rootView, R.id.projectSwitchingLabelView);
        ProgressBar projectSwitchingProgressBar = ViewBindings.findChildViewById(rootView, R.id.projectSwitchingProgressBar);
        if (projectSwitchingLabelView == null || projectSwitchingProgressBar == null) {
            throw new NullPointerException("Missing required view in fragment_project_switching");
        }
        return new FragmentProjectSwitchingBinding((LinearLayout) rootView, projectSwitchingLabelView, projectSwitchingProgressBar);
    }
}

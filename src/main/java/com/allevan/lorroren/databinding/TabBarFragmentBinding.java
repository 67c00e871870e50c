package com.allevan.lorroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.leap.punkrockbowling.R;

/**
 * View binding of layout/tab_bar_fragment (the tab bar: its tabs' container above the bottom
 * navigation).
 */
public final class TabBarFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final BottomNavigationView tabbarBnv;
    public final FrameLayout tabbarFragmentContainer;

    private TabBarFragmentBinding(LinearLayout rootView, BottomNavigationView tabbarBnv, FrameLayout tabbarFragmentContainer) {
        this.rootView = rootView;
        this.tabbarBnv = tabbarBnv;
        this.tabbarFragmentContainer = tabbarFragmentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TabBarFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabBarFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_bar_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabBarFragmentBinding bind(View rootView) {
        BottomNavigationView tabbarBnv = ViewBindings.findChildViewById(rootView, R.id.tabbarBnv);
        FrameLayout tabbarFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.tabbar_fragment_container);
        if (tabbarBnv == null || tabbarFragmentContainer == null) {
            throw new NullPointerException("Missing required view in tab_bar_fragment");
        }
        return new TabBarFragmentBinding((LinearLayout) rootView, tabbarBnv, tabbarFragmentContainer);
    }
}

package com.allevan.lorroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leap.punkrockbowling.R;

/**
 * View binding of layout/onboarding_ad_fragment (the onboarding ad page).
 */
public final class OnboardingAdFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView ivAdOnboarding;
    public final FloatingActionButton fabCloseAdOnboarding;

    private OnboardingAdFragmentBinding(FrameLayout rootView, ImageView ivAdOnboarding, FloatingActionButton fabCloseAdOnboarding) {
        this.rootView = rootView;
        this.ivAdOnboarding = ivAdOnboarding;
        this.fabCloseAdOnboarding = fabCloseAdOnboarding;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static OnboardingAdFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingAdFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_ad_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingAdFragmentBinding bind(View rootView) {
        ImageView ivAdOnboarding = ViewBindings.findChildViewById(rootView, R.id.ivAdOnboarding);
        FloatingActionButton fabCloseAdOnboarding = ViewBindings.findChildViewById(rootView, R.id.fabCloseAdOnboarding);
        if (ivAdOnboarding == null || fabCloseAdOnboarding == null) {
            throw new NullPointerException("Missing required view in onboarding_ad_fragment");
        }
        return new OnboardingAdFragmentBinding((FrameLayout) rootView, ivAdOnboarding, fabCloseAdOnboarding);
    }
}

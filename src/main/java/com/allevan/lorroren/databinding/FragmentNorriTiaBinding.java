/*
 * Binds the project picker layout. inflate creates it from the resource and passes the root to
 * bind, which finds the continue button and the recycler view by id and fails if either is absent.
 * The root view doubles as the background field.
 */
package com.allevan.lorroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leap.punkrockbowling.R;

/**
 * View binding of layout/fragment_norri_tia (the project picker).
 */
public final class FragmentNorriTiaBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout background;
    public final Button bMultiNorriTiaContinue;
    public final RecyclerView rvMultiNorriTia;

    private FragmentNorriTiaBinding(LinearLayout rootView, LinearLayout background, Button bMultiNorriTiaContinue, RecyclerView rvMultiNorriTia) {
        this.rootView = rootView;
        this.background = background;
        this.bMultiNorriTiaContinue = bMultiNorriTiaContinue;
        this.rvMultiNorriTia = rvMultiNorriTia;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container and the caller must add it to one.
     */
    public static FragmentNorriTiaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNorriTiaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_norri_tia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNorriTiaBinding bind(View rootView) {
        Button bMultiNorriTiaContinue = ViewBindings.findChildViewById(rootView, R.id.bMultiNorriTiaContinue);
        RecyclerView rvMultiNorriTia = ViewBindings.findChildViewById(rootView, R.id.rvMultiNorriTia);
        if (bMultiNorriTiaContinue == null || rvMultiNorriTia == null) {
            throw new NullPointerException("Missing required view in fragment_norri_tia");
        }
        // The background is the root view itself, not a child found by id, so rootView and
        // background always hold the same LinearLayout and it needs no null check.
        LinearLayout background = (LinearLayout) rootView;
        return new FragmentNorriTiaBinding(background, background, bMultiNorriTiaContinue, rvMultiNorriTia);
    }
}

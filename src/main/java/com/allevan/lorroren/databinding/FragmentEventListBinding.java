/*
 * Holds direct references to the views of the event list layout, so callers need no id lookups.
 * inflate creates the layout from the resource and hands its root to bind. bind looks up each of
 * the seven child views by id and fails at once if any is absent. A caller can also call bind
 * alone on a view it inflated itself. getRoot returns the LinearLayout that every field descends
 * from.
 */
package com.allevan.lorroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leap.punkrockbowling.R;

/**
 * View binding of layout/fragment_event_list (the activities and performers lists).
 */
public final class FragmentEventListBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the given view to LinearLayout, so a root of any
     * other type fails with ClassCastException.
     */
    private final LinearLayout rootView;
    public final LinearLayout eventListHeader;
    public final TextView eventListTitle;
    public final TextView eventListSubtitle;
    public final ImageButton eventListSearch;
    public final CheckBox eventListFavorites;
    public final RecyclerView eventListRecycler;
    public final TextView eventListEmpty;

    private FragmentEventListBinding(LinearLayout rootView, LinearLayout eventListHeader, TextView eventListTitle, TextView eventListSubtitle, ImageButton eventListSearch, CheckBox eventListFavorites, RecyclerView eventListRecycler, TextView eventListEmpty) {
        this.rootView = rootView;
        this.eventListHeader = eventListHeader;
        this.eventListTitle = eventListTitle;
        this.eventListSubtitle = eventListSubtitle;
        this.eventListSearch = eventListSearch;
        this.eventListFavorites = eventListFavorites;
        this.eventListRecycler = eventListRecycler;
        this.eventListEmpty = eventListEmpty;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is always told not to attach but still receives parent, so the root gets layout
     * parameters from it. The view is then added by hand when attachToParent is true, so parent
     * must be non-null in that case.
     */
    public static FragmentEventListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_event_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEventListBinding bind(View rootView) {
        LinearLayout eventListHeader = ViewBindings.findChildViewById(rootView, R.id.event_list_header);
        TextView eventListTitle = ViewBindings.findChildViewById(rootView, R.id.event_list_title);
        TextView eventListSubtitle = ViewBindings.findChildViewById(rootView, R.id.event_list_subtitle);
        ImageButton eventListSearch = ViewBindings.findChildViewById(rootView, R.id.event_list_search);
        CheckBox eventListFavorites = ViewBindings.findChildViewById(rootView, R.id.event_list_favorites);
        RecyclerView eventListRecycler = ViewBindings.findChildViewById(rootView, R.id.event_list_recycler);
        TextView eventListEmpty = ViewBindings.findChildViewById(rootView, R.id.event_list_empty);
        // All seven views are required: one missing id fails binding here rather than leaving a
        // null field for later code to trip on.
        if (eventListHeader == null || eventListTitle == null || eventListSubtitle == null || eventListSearch == null
                || eventListFavorites == null || eventListRecycler == null || eventListEmpty == null) {
            throw new NullPointerException("Missing required view in fragment_event_list");
        }
        return new FragmentEventListBinding((LinearLayout) rootView, eventListHeader, eventListTitle, eventListSubtitle,
                eventListSearch, eventListFavorites, eventListRecycler, eventListEmpty);
    }
}

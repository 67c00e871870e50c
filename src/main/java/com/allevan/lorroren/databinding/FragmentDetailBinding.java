/*
 * Wraps the inflated fragment_detail layout so callers reach its twelve child views as typed
 * fields instead of looking each one up. inflate builds the view tree and passes it to bind, which
 * finds every child by id, checks that all of them were found, and stores them with the root in
 * final fields. Callers can inflate a fresh tree or bind one inflated elsewhere; either way
 * getRoot returns the ScrollView that holds them all.
 */
package com.allevan.lorroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leap.punkrockbowling.R;

import scheduleitemview.ScheduleItemView;

/**
 * View binding of layout/fragment_detail (the schedule item, activity and performer details).
 */
public final class FragmentDetailBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and reached only through getRoot.
     */
    private final ScrollView rootView;
    public final LinearLayout detailContent;
    public final ImageView detailImage;
    public final TextView detailTitle;
    public final TextView detailSubtitle;
    public final TextView detailHeaderInfo;
    public final ImageButton detailFavorite;
    public final ScheduleItemView detailScheduleItemView;
    public final TextView detailDescription;
    public final TextView detailLink;
    public final LinearLayout detailRows;
    public final FrameLayout detailWidgets;
    public final ProgressBar detailProgress;

    /**
     * Private, so an instance comes only from bind, after every view has been checked as non-null.
     */
    private FragmentDetailBinding(ScrollView rootView, LinearLayout detailContent, ImageView detailImage, TextView detailTitle, TextView detailSubtitle, TextView detailHeaderInfo, ImageButton detailFavorite, ScheduleItemView detailScheduleItemView, TextView detailDescription, TextView detailLink, LinearLayout detailRows, FrameLayout detailWidgets, ProgressBar detailProgress) {
        this.rootView = rootView;
        this.detailContent = detailContent;
        this.detailImage = detailImage;
        this.detailTitle = detailTitle;
        this.detailSubtitle = detailSubtitle;
        this.detailHeaderInfo = detailHeaderInfo;
        this.detailFavorite = detailFavorite;
        this.detailScheduleItemView = detailScheduleItemView;
        this.detailDescription = detailDescription;
        this.detailLink = detailLink;
        this.detailRows = detailRows;
        this.detailWidgets = detailWidgets;
        this.detailProgress = detailProgress;
    }

    /**
     * Returns the same ScrollView on every call; this is the view a fragment returns from its view
     * creation.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false and adds the root afterwards, so inflate still returns
     * the binding rather than the parent. When attachToParent is true, parent must be non-null,
     * because addView is called on it.
     */
    public static FragmentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches rootView's children by id, so bind works on any tree that holds these
     * ids, not only one made by inflate.
     */
    public static FragmentDetailBinding bind(View rootView) {
        LinearLayout detailContent = ViewBindings.findChildViewById(rootView, R.id.detail_content);
        ImageView detailImage = ViewBindings.findChildViewById(rootView, R.id.detail_image);
        TextView detailTitle = ViewBindings.findChildViewById(rootView, R.id.detail_title);
        TextView detailSubtitle = ViewBindings.findChildViewById(rootView, R.id.detail_subtitle);
        TextView detailHeaderInfo = ViewBindings.findChildViewById(rootView, R.id.detail_header_info);
        ImageButton detailFavorite = ViewBindings.findChildViewById(rootView, R.id.detail_favorite);
        ScheduleItemView detailScheduleItemView = ViewBindings.findChildViewById(rootView, R.id.detailScheduleItemView);
        TextView detailDescription = ViewBindings.findChildViewById(rootView, R.id.detail_description);
        TextView detailLink = ViewBindings.findChildViewById(rootView, R.id.detail_link);
        LinearLayout detailRows = ViewBindings.findChildViewById(rootView, R.id.detail_rows);
        FrameLayout detailWidgets = ViewBindings.findChildViewById(rootView, R.id.detail_widgets);
        ProgressBar detailProgress = ViewBindings.findChildViewById(rootView, R.id.detail_progress);
        // If even one id is absent, no partial binding is returned; a layout variant that drops
        // any of the twelve views fails here with this message.
        if (detailContent == null || detailImage == null || detailTitle == null || detailSubtitle == null || detailHeaderInfo == null
                || detailFavorite == null || detailScheduleItemView == null || detailDescription == null || detailLink == null
                || detailRows == null || detailWidgets == null || detailProgress == null) {
            throw new NullPointerException("Missing required view in fragment_detail");
        }
        // The cast requires the layout's root to be a ScrollView; any other root type throws
        // ClassCastException here.
        return new FragmentDetailBinding((ScrollView) rootView, detailContent, detailImage, detailTitle, detailSubtitle, detailHeaderInfo,
                detailFavorite, detailScheduleItemView, detailDescription, detailLink, detailRows, detailWidgets, detailProgress);
    }
}

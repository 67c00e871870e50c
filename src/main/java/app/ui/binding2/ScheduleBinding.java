/*
 * Holds the references of a schedule screen whose root is a ConstraintLayout: text views, icons, a
 * progress bar, a list, a scroll view, navigation buttons, a widget collection and two nested
 * bindings (item and stage). The constructor only stores them, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

public final class ScheduleBinding implements ViewBinding {
    public final AppCompatImageView actionIcon;
    public final NavigateBackButton backButton;
    public final NavigateCloseButton closeButton;
    public final MaterialTextView date;
    public final MaterialTextView description;
    public final MaterialTextView footer;
    public final Group group;
    public final AppCompatImageView icon;
    public final ImageView image;
    /**
     * A nested binding whose own getRoot gives the item content view; its children are reached
     * through it, not directly from this class.
     */
    public final ScheduleItemContentBinding item;
    public final RecyclerView list;
    public final ProgressBar progress;
    public final ConstraintLayout root;
    public final NestedScrollView scroll;
    public final View spacer;
    /**
     * A nested binding for the stage row, kept alongside item. item also holds a StageItemBinding
     * of its own.
     */
    public final StageItemBinding stage;
    public final MaterialTextView subtitle;
    public final MaterialTextView time;
    public final MaterialTextView title;
    public final WidgetCollectionView widgets;

    /**
     * The arguments follow a different order from the field declarations, so callers must match
     * this order: root, title, subtitle, icon, actionIcon, progress, item, date, list, scroll,
     * spacer, group, image, time, stage, description, footer, widgets, backButton, closeButton.
     * The three text views date, time and description sit at scattered positions, so they are easy
     * to swap by mistake.
     */
    public ScheduleBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ProgressBar progressBar, ScheduleItemContentBinding scheduleItemContentBinding, MaterialTextView materialTextView3, RecyclerView recyclerView, NestedScrollView nestedScrollView, View view, Group group, ImageView imageView, MaterialTextView materialTextView4, StageItemBinding stageItemBinding, MaterialTextView materialTextView5, MaterialTextView materialTextView6, WidgetCollectionView widgetCollectionView, NavigateBackButton navigateBackButton, NavigateCloseButton navigateCloseButton) {
        this.root = constraintLayout;
        this.title = materialTextView;
        this.subtitle = materialTextView2;
        this.icon = appCompatImageView;
        this.actionIcon = appCompatImageView2;
        this.progress = progressBar;
        this.item = scheduleItemContentBinding;
        this.date = materialTextView3;
        this.list = recyclerView;
        this.scroll = nestedScrollView;
        this.spacer = view;
        this.group = group;
        this.image = imageView;
        this.time = materialTextView4;
        this.stage = stageItemBinding;
        this.description = materialTextView5;
        this.footer = materialTextView6;
        this.widgets = widgetCollectionView;
        this.backButton = navigateBackButton;
        this.closeButton = navigateCloseButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
